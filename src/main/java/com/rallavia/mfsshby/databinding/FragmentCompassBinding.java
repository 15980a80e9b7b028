/*
 * Declares the permission buttons, the dial and five bindable variables of the fragment_compass
 * layout, with abstract setters that the subclass implements to mark what must be rebound. Each
 * getter only returns the last stored value, so a variable reads null until its setter runs. The
 * three short factory methods supply the default binding component and forward to the deprecated
 * overloads. Those overloads inflate or bind R.layout.fragment_compass through ViewDataBinding.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.compass.CompassViewModel;

/**
 * Holds the views of fragment_compass that other code reads and its variables.
 * FragmentCompassBindingImpl fills them in and implements the setters.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {

  @NonNull
  public final Button btnGrant;

  @NonNull
  public final Button btnOpenPermission;

  @NonNull
  public final Button btnSkip;

  /** The dial, turned against the heading. */
  @NonNull
  public final ImageView panel;

  @Bindable
  protected CompassViewModel mVm;

  /** True shows the compass content, false the permission view. */
  @Bindable
  protected Boolean mGranted;

  /**
   * In the subclass this only decides whether the open-permission button is shown.
   */
  @Bindable
  protected Boolean mLocationGranted;

  @Bindable
  protected Boolean mSensorGranted;

  /**
   * The subclass sets this one listener on the grant, skip and open-permission buttons.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 5, one observer slot for each LiveData it watches.
   */
  public FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGrant, Button btnOpenPermission, Button btnSkip, ImageView panel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrant = btnGrant;
    this.btnOpenPermission = btnOpenPermission;
    this.btnSkip = btnSkip;
    this.panel = panel;
  }

  public abstract void setVm(@Nullable CompassViewModel vm);

  @Nullable
  public CompassViewModel getVm() {
    return mVm;
  }

  public abstract void setGranted(@Nullable Boolean granted);

  @Nullable
  public Boolean getGranted() {
    return mGranted;
  }

  public abstract void setLocationGranted(@Nullable Boolean locationGranted);

  @Nullable
  public Boolean getLocationGranted() {
    return mLocationGranted;
  }

  public abstract void setSensorGranted(@Nullable Boolean sensorGranted);

  @Nullable
  public Boolean getSensorGranted() {
    return mSensorGranted;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View view) {
    // Works on a view already inflated from fragment_compass and returns the binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as an Object and do the actual inflating.
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, R.layout.fragment_compass, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, R.layout.fragment_compass, null, false, component);
  }

  @Deprecated
  public static FragmentCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding looked up for R.layout.fragment_compass.
    return (FragmentCompassBinding)bind(component, view, R.layout.fragment_compass);
  }
}
