/*
 * Declares the filter texts, the permission hint, the list and the count text of
 * fragment_earth_quake, plus three bindable variables: the latest earthquake, the page and the
 * view model. The subclass implements the setters and decides which ones trigger a rebind. The
 * getters here return the last stored values, which are null before any setter runs. inflate
 * builds the layout with the default binding component.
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
import com.rallavia.mfsshby.data.net.EarthquakeItem;
import com.rallavia.mfsshby.module.tools.EarthQuakeFragment;
import com.rallavia.mfsshby.module.tools.EarthQuakeViewModel;

/**
 * Holds the views of fragment_earth_quake that other code reads. FragmentEarthQuakeBindingImpl
 * fills them in and implements the setters.
 */
public abstract class FragmentEarthQuakeBinding extends ViewDataBinding {

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterM45;

  @NonNull
  public final TextView filterM60;

  /**
   * The subclass also gives this view a click listener that depends on the page.
   */
  @NonNull
  public final TextView locationPermissionHint;

  /**
   * The binding pass never touches the list, so whatever it shows comes from code outside the
   * binding.
   */
  @NonNull
  public final RecyclerView rvEarthquake;

  @NonNull
  public final TextView tvCount;

  /**
   * In the subclass this supplies the three banner texts; a null value means the banner binds null
   * text.
   */
  @Bindable
  protected EarthquakeItem mLatest;

  @Bindable
  protected EarthQuakeFragment mPage;

  @Bindable
  protected EarthQuakeViewModel mViewModel;

  /**
   * _localFieldCount is 0 from the subclass because nothing is observed.
   */
  public FragmentEarthQuakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterAll, TextView filterM45, TextView filterM60, TextView locationPermissionHint,
      RecyclerView rvEarthquake, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAll = filterAll;
    this.filterM45 = filterM45;
    this.filterM60 = filterM60;
    this.locationPermissionHint = locationPermissionHint;
    this.rvEarthquake = rvEarthquake;
    this.tvCount = tvCount;
  }

  public abstract void setLatest(@Nullable EarthquakeItem latest);

  @Nullable
  public EarthquakeItem getLatest() {
    return mLatest;
  }

  public abstract void setPage(@Nullable EarthQuakeFragment page);

  @Nullable
  public EarthQuakeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable EarthQuakeViewModel viewModel);

  @Nullable
  public EarthQuakeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEarthQuakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentEarthQuakeBinding>inflateInternal(inflater, R.layout.fragment_earth_quake, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
