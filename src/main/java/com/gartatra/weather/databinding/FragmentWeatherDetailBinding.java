/*
 * Declares the typed handle for the weather detail layout. It exposes no view fields; the page and
 * the view model are kept as bindable variables, which the subclass sets and the getters read back
 * unchanged. Instances come from inflate.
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
import com.gartatra.weather.module.weather.WeatherDetailFragment;
import com.gartatra.weather.module.weather.WeatherDetailViewModel;

/**
 * Binding for fragment_weather_detail: the city and its temperature trend, from the view model.
 */
public abstract class FragmentWeatherDetailBinding extends ViewDataBinding {
  @Bindable
  protected WeatherDetailFragment mPage;

  /**
   * The subclass observes this view model's city and trend, so the view model stored here is what
   * the detail texts show.
   */
  @Bindable
  protected WeatherDetailViewModel mViewModel;

  public FragmentWeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable WeatherDetailFragment page);

  public abstract void setViewModel(@Nullable WeatherDetailViewModel viewModel);

  @Nullable
  public WeatherDetailFragment getPage() {
    return mPage;
  }

  @Nullable
  public WeatherDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_weather_detail with the default binding component; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentWeatherDetailBinding>inflateInternal(inflater, R.layout.fragment_weather_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
