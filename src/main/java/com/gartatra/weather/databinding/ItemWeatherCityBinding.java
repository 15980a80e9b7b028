/*
 * Declares the typed binding for the item_weather_city layout: it keeps the delete and top buttons
 * as final view references, holds the WeatherCity shown in the row, and offers static factories
 * that either wrap an existing view (bind) or inflate the layout (inflate). Each factory without a
 * component argument passes DataBindingUtil's default component to the overload that takes one, so
 * every path ends in ViewDataBinding's bind or inflateInternal with the same layout id. How
 * setItem pushes the item into the views is left to a subclass.
 */
package com.gartatra.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.weather.R;
import com.gartatra.weather.data.bean.WeatherCity;

public abstract class ItemWeatherCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnTop;

  @Bindable
  protected WeatherCity mItem;

  public ItemWeatherCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnTop = btnTop;
  }

  /**
   * getItem reads mItem directly, so an implementation has to store the item there for getItem to
   * return it.
   */
  public abstract void setItem(@Nullable WeatherCity item);

  @Nullable
  public WeatherCity getItem() {
    return mItem;
  }

  public static ItemWeatherCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_weather_city layout.
    return (ItemWeatherCityBinding)bind(component, view, R.layout.item_weather_city);
  }

  @NonNull
  public static ItemWeatherCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeatherCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeatherCityBinding>inflateInternal(inflater, R.layout.item_weather_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWeatherCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ItemWeatherCityBinding>inflateInternal(inflater, R.layout.item_weather_city, null, false, component);
  }
}
