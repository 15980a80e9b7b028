/*
 * Declares the hourly cell binding: the `item` variable held in mItem and read by getItem, with an
 * inflate factory. The Kotlin subclass supplies setItem and the view updates.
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
import com.gartatra.weather.data.bean.HourlyWeatherItem;

/**
 * Binding for item_hourly_weather, one cell of the hourly row.
 */
public abstract class ItemHourlyWeatherBinding extends ViewDataBinding {
  @Bindable
  protected HourlyWeatherItem mItem;

  public ItemHourlyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; null is accepted and
   * clears the cell.
   */
  public abstract void setItem(@Nullable HourlyWeatherItem item);

  @Nullable
  public HourlyWeatherItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_hourly_weather with the app-wide default binding component, so every caller
    // gets the same adapters.
    return ViewDataBinding.<ItemHourlyWeatherBinding>inflateInternal(inflater, R.layout.item_hourly_weather, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
