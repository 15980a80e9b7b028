/*
 * Exposes the magnetic screen's gauge and its five text views as fields, and keeps the
 * MagneticFragment that the layout binds. The implementing class reads the minimum and peak values
 * from the page's view model. Until setPage is called, those two texts show 0.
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
import com.rallavia.mfsshby.module.tools.MagneticFragment;
import com.rallavia.mfsshby.view.MagneticGaugeView;

/**
 * Holds the views of fragment_magnetic that other code reads. FragmentMagneticBindingImpl fills
 * them in and binds the page's minimum and maximum readings.
 */
public abstract class FragmentMagneticBinding extends ViewDataBinding {

  @NonNull
  public final MagneticGaugeView magneticGauge;

  @NonNull
  public final TextView magneticStatus;

  @NonNull
  public final TextView magneticUnit;

  @NonNull
  public final TextView magneticValue;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  /**
   * Written by the subclass's setPage, which also flags the binding dirty and schedules a rebind.
   */
  @Bindable
  protected MagneticFragment mPage;

  /**
   * Stores each view in the same-named field. The subclass passes 2 as the local field count, one
   * for each observed LiveData.
   */
  public FragmentMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagneticGaugeView magneticGauge, TextView magneticStatus, TextView magneticUnit,
      TextView magneticValue, TextView maxValue, TextView minValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magneticGauge = magneticGauge;
    this.magneticStatus = magneticStatus;
    this.magneticUnit = magneticUnit;
    this.magneticValue = magneticValue;
    this.maxValue = maxValue;
    this.minValue = minValue;
  }

  public abstract void setPage(@Nullable MagneticFragment page);

  @Nullable
  public MagneticFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentMagneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.fragment_magnetic with the default binding component. Until setPage runs,
    // the bound min and max texts read 0.
    return ViewDataBinding.<FragmentMagneticBinding>inflateInternal(inflater, R.layout.fragment_magnetic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
