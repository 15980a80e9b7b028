package com.rallavia.mfsshby;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.databinding.ActivityMainBindingImpl;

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
        switch ((String) tag) {
            case "layout/activity_main_0":
                return new ActivityMainBindingImpl(component, view);
            default:
                return null;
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
