/*
 * Gives the weather tab's layout a typed handle whose only public view is the pager in
 * vpTopWeather. The layout declares no variables, so there are no setters, and callers get an
 * instance through inflate.
 */
package com.gartatra.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gartatra.weather.R;

/**
 * Binding for fragment_weather, the weather tab: one pager of city cards.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vpTopWeather;

  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vpTopWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpTopWeather = vpTopWeather;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_weather with the default binding component; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
