package com.gartatra.weather;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.hilt.BindingVariables;

/** Builds the binding of a weather-module layout from the tag on its root view. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Layout tag keys of the weather module, "layout/" prefix and "_0" suffix included. */
    public static final HashMap<String, Integer> keys = new HashMap<>();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null || !Integer.valueOf(layoutId).equals(keys.get(tag))) {
            return null;
        }
        return com.rallavia.mfsshby.DataBinderMapperImpl.bindingOf("com.gartatra.weather.databinding.", (String) tag, component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : keys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) BindingVariables.keys.get(id);
    }
}
