/*
 * Declares the typed binding for item_weather_index, which holds only the WeatherIndexCard shown
 * in the item and no view references. setItem is left to a subclass, getItem returns mItem, and
 * the static bind and inflate factories all end in ViewDataBinding's bind or inflateInternal with
 * the item_weather_index layout id. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.gartatra.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.weather.R;
import com.gartatra.weather.data.bean.WeatherIndexCard;

public abstract class ItemWeatherIndexBinding extends ViewDataBinding {
  @Bindable
  protected WeatherIndexCard mItem;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; this class adds no view fields of its
   * own.
   */
  public ItemWeatherIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WeatherIndexCard item);

  @Nullable
  public WeatherIndexCard getItem() {
    return mItem;
  }

  public static ItemWeatherIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_weather_index layout.
    return (ItemWeatherIndexBinding)bind(component, view, R.layout.item_weather_index);
  }

  @NonNull
  public static ItemWeatherIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeatherIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeatherIndexBinding>inflateInternal(inflater, R.layout.item_weather_index, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWeatherIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller attaches the returned root view itself.
    return ViewDataBinding.<ItemWeatherIndexBinding>inflateInternal(inflater, R.layout.item_weather_index, null, false, component);
  }
}
