/*
 * Declares the typed handle for one forecast day in item_daily_weather, keeping the DayWeather
 * shown in mItem for the subclass's setItem. Unlike the other handles here, it can also wrap an
 * already inflated view through bind. Both bind and inflate have overloads that take an explicit
 * binding component.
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
import com.gartatra.weather.data.bean.DayWeather;

/**
 * Binding for item_daily_weather, one day of the forecast. ItemDayWeatherBindingImpl decides how
 * the day reaches the views.
 */
public abstract class ItemDayWeatherBinding extends ViewDataBinding {
  @Bindable
  protected DayWeather mItem;

  public ItemDayWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DayWeather item);

  @Nullable
  public DayWeather getItem() {
    return mItem;
  }

  public static ItemDayWeatherBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from item_daily_weather; the cast expects the
    // layout id to map to this binding type.
    return (ItemDayWeatherBinding)bind(component, view, R.layout.item_daily_weather);
  }

  @NonNull
  public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDayWeatherBinding>inflateInternal(inflater, R.layout.item_daily_weather, root, attachToRoot, component);
  }
}
