/*
 * Maps the weather module's layouts to their data bindings. The static table links each root-view
 * tag to a layout id. getDataBinder checks the view's tag against the requested id before it
 * builds a binding, and getLayoutId reads the same table. Most bindings are built by name through
 * the app mapper's bindingOf with this module's binding package.
 */
package com.gartatra.weather;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.hilt.BindingVariables;
import com.gartatra.weather.databinding.ItemDayWeatherBindingImpl;

/** Builds the binding of a weather-module layout from the tag on its root view. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Layout tag keys of the weather module, "layout/" prefix and "_0" suffix included. */
    public static final HashMap<String, Integer> keys = new HashMap<>();

    static {
        keys.put("layout/fragment_city_manage_0", R.layout.fragment_city_manage);
        keys.put("layout/fragment_select_city_0", R.layout.fragment_select_city);
        keys.put("layout/fragment_weather_0", R.layout.fragment_weather);
        keys.put("layout/fragment_weather_detail_0", R.layout.fragment_weather_detail);
        keys.put("layout/item_city_0", R.layout.item_city);
        keys.put("layout/item_daily_weather_0", R.layout.item_daily_weather);
        keys.put("layout/item_hot_city_0", R.layout.item_hot_city);
        keys.put("layout/item_hourly_weather_0", R.layout.item_hourly_weather);
        keys.put("layout/item_weather_city_0", R.layout.item_weather_city);
        keys.put("layout/item_weather_index_0", R.layout.item_weather_index);
        keys.put("layout/item_weather_top_card_0", R.layout.item_weather_top_card);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A view with no tag, with an unknown tag, or with a tag for another layout gets null. For
        // example, a view tagged item_city_0 asked for fragment_weather's id gets null.
        if (tag == null || !Integer.valueOf(layoutId).equals(keys.get(tag))) {
            return null;
        }
        // The one layout whose binding is not named after it.
        if ("layout/item_daily_weather_0".equals(tag)) {
            return new ItemDayWeatherBindingImpl(component, view);
        }
        // The cast holds because any tag found in keys is a String.
        return com.rallavia.mfsshby.DataBinderMapperImpl.bindingOf("com.gartatra.weather.databinding.", (String) tag, component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this module is bound from several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : keys.get(tag);
        // A null or unknown tag gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) BindingVariables.keys.get(id);
    }
}
