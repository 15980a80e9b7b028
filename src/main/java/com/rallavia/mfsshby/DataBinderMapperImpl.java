package com.rallavia.mfsshby;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hilt.BindingLayouts;
import app.hilt.BindingVariables;

/**
 * Builds the binding of an app layout from the tag on its root view; the tags and their layouts
 * are those of BindingLayouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null || !Integer.valueOf(layoutId).equals(BindingLayouts.keys.get(tag))) {
            return null;
        }
        return bindingOf("com.rallavia.mfsshby.databinding.", (String) tag, component, view);
    }

    /**
     * Builds the Impl binding that the layout's tag names: "layout/fragment_sos_0" is
     * FragmentSosBindingImpl in the given package.
     */
    public static ViewDataBinding bindingOf(String bindingPackage, String tag, DataBindingComponent component, View view) {
        StringBuilder name = new StringBuilder(bindingPackage);
        for (String part : tag.substring("layout/".length(), tag.lastIndexOf('_')).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No app layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Object layoutId = tag == null ? null : BindingLayouts.keys.get(tag);
        return layoutId == null ? 0 : (Integer) layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) BindingVariables.keys.get(id);
    }
}
