/*
 * Data binding for the decibel meter screen. It keeps six views of activity_decibel_meter, set
 * once when built, and one DecibelMeterActivity page variable. inflate goes through the default
 * binding component and the app's DataBinderMapper, which picks the concrete binding from the root
 * view's tag.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.DecibelMeterActivity;

/**
 * Holds the views of activity_decibel_meter that other code reads. ActivityDecibelMeterBindingImpl
 * fills them in and implements setPage.
 */
public abstract class ActivityDecibelMeterBinding extends ViewDataBinding {

  @NonNull
  public final View decibelPointer;

  @NonNull
  public final TextView decibelRange;

  @NonNull
  public final TextView decibelStatus;

  @NonNull
  public final TextView decibelValue;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  /**
   * Stays null until setPage is called; getPage returns it as it is.
   */
  @Bindable
  protected DecibelMeterActivity mPage;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  public ActivityDecibelMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View decibelPointer, TextView decibelRange, TextView decibelStatus, TextView
      decibelValue, TextView maxValue, TextView minValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decibelPointer = decibelPointer;
    this.decibelRange = decibelRange;
    this.decibelStatus = decibelStatus;
    this.decibelValue = decibelValue;
    this.maxValue = maxValue;
    this.minValue = minValue;
  }

  public abstract void setPage(@Nullable DecibelMeterActivity page);

  @Nullable
  public DecibelMeterActivity getPage() {
    return mPage;
  }

  /**
   * Uses the default DataBindingComponent set on DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static ActivityDecibelMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityDecibelMeterBinding>inflateInternal(inflater, R.layout.activity_decibel_meter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
