/*
 * Declares the typed binding for item_weather_top_card, a card with city name and temperature text
 * views, a WeatherIndicatorView and three RecyclerViews for daily, hourly and index lists, bound
 * to a CityWeatherState. The views are final fields set once in the constructor, so the references
 * never change afterwards. setState is left to a subclass, while getState returns mState. The
 * static bind and inflate factories all end in ViewDataBinding with the item_weather_top_card
 * layout id, passing DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.weather.R;
import com.gartatra.weather.data.bean.CityWeatherState;
import com.gartatra.weather.module.weather.WeatherIndicatorView;

public abstract class ItemWeatherTopCardBinding extends ViewDataBinding {
  @NonNull
  public final WeatherIndicatorView indicatorView;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvHourly;

  @NonNull
  public final RecyclerView rvIndices;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTemp;

  @Bindable
  protected CityWeatherState mState;

  /**
   * Fields are assigned purely by position, so a subclass must pass each view in exactly this
   * order or the names will point at the wrong views.
   */
  public ItemWeatherTopCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeatherIndicatorView indicatorView, RecyclerView rvDaily, RecyclerView rvHourly,
      RecyclerView rvIndices, TextView tvCityName, TextView tvTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.rvDaily = rvDaily;
    this.rvHourly = rvHourly;
    this.rvIndices = rvIndices;
    this.tvCityName = tvCityName;
    this.tvTemp = tvTemp;
  }

  public abstract void setState(@Nullable CityWeatherState state);

  @Nullable
  public CityWeatherState getState() {
    return mState;
  }

  public static ItemWeatherTopCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherTopCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_weather_top_card layout.
    return (ItemWeatherTopCardBinding)bind(component, view, R.layout.item_weather_top_card);
  }

  @NonNull
  public static ItemWeatherTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeatherTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeatherTopCardBinding>inflateInternal(inflater, R.layout.item_weather_top_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWeatherTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemWeatherTopCardBinding>inflateInternal(inflater, R.layout.item_weather_top_card, null, false, component);
  }
}
