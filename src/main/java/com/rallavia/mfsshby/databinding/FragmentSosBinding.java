/*
 * Declares the typed handle for the fragment_sos layout: five public view fields set once by the
 * constructor, a bindable SosFragment page read through getPage, and static factories. Each
 * factory without a component argument forwards to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(), and that overload inflates or binds R.layout.fragment_sos
 * through ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.SosFragment;

public abstract class FragmentSosBinding extends ViewDataBinding {

  @NonNull
  public final TextView locationPermissionHint;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvCoordinates;

  /**
   * Protected so that the implementing subclass's setPage can write it; it is null until a page is
   * set.
   */
  @Bindable
  protected SosFragment mPage;

  public FragmentSosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationPermissionHint, RecyclerView rvContacts, TextView tvAddress,
      TextView tvAltitude, TextView tvCoordinates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationPermissionHint = locationPermissionHint;
    this.rvContacts = rvContacts;
    this.tvAddress = tvAddress;
    this.tvAltitude = tvAltitude;
    this.tvCoordinates = tvCoordinates;
  }

  /**
   * FragmentSosBindingImpl implements this by storing the page, setting a dirty bit and requesting
   * a rebind.
   */
  public abstract void setPage(@Nullable SosFragment page);

  @Nullable
  public SosFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, following
    // LayoutInflater rules.
    return ViewDataBinding.<FragmentSosBinding>inflateInternal(inflater, R.layout.fragment_sos, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentSosBinding>inflateInternal(inflater, R.layout.fragment_sos, null, false, component);
  }

  @Deprecated
  public static FragmentSosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_sos layout for the result to be this
    // binding type.
    return (FragmentSosBinding)bind(component, view, R.layout.fragment_sos);
  }
}
