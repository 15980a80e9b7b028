/*
 * Declares the binding of one earthquake row with its item variable. The item stays null, and
 * getItem returns null, until the subclass's setItem stores one.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.data.net.EarthquakeItem;

/**
 * Binding of one item_earthquake row; ItemEarthquakeBindingImpl shows the item's place,
 * magnitude and details.
 */
public abstract class ItemEarthquakeBinding extends ViewDataBinding {

  @Bindable
  protected EarthquakeItem mItem;

  public ItemEarthquakeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable EarthquakeItem item);

  @Nullable
  public EarthquakeItem getItem() {
    return mItem;
  }
}
