/*
 * Declares the typed handle for one row that shows a city name as a plain String: mItem holds it,
 * the subclass's setItem changes it and getItem reads it back. Rows are created with inflate.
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

/**
 * Binding for item_hot_city: one city name of the history or of the hot cities.
 */
public abstract class ItemHotCityBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  public ItemHotCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_hot_city with the default binding component; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemHotCityBinding>inflateInternal(inflater, R.layout.item_hot_city, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
