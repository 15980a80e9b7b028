/*
 * Declares the typed handle for the city-management layout: a public list view plus the page and
 * view-model variables that a subclass binds. Callers get an instance from inflate and then call
 * setPage and setViewModel. The getters only read back the last values stored in mPage and
 * mViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.weather.R;
import com.gartatra.weather.module.weather.CityManageFragment;
import com.gartatra.weather.module.weather.CityManageViewModel;

/**
 * Binding for fragment_city_manage: the saved cities' list; the page's close and add buttons.
 */
public abstract class FragmentCityManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWCity;

  /**
   * Written by the subclass's setPage and read by its binding pass to hook the close and add texts
   * up to this page.
   */
  @Bindable
  protected CityManageFragment mPage;

  @Bindable
  protected CityManageViewModel mViewModel;

  public FragmentCityManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWCity = rvWCity;
  }

  public abstract void setPage(@Nullable CityManageFragment page);

  public abstract void setViewModel(@Nullable CityManageViewModel viewModel);

  @Nullable
  public CityManageFragment getPage() {
    return mPage;
  }

  @Nullable
  public CityManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_city_manage with the default binding component; with attachToRoot false
    // the view is not added to root, which then only supplies layout parameters.
    return ViewDataBinding.<FragmentCityManageBinding>inflateInternal(inflater, R.layout.fragment_city_manage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
