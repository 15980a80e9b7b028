/*
 * Declares the typed handle for the city-search layout. The query field, the search text, the
 * result list and the history and hot-city lists are public fields, and the page and view model
 * are kept as bindable variables. inflate creates the concrete binding, the subclass implements
 * setPage and setViewModel, and the getters return whatever was last stored.
 */
package com.gartatra.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.weather.R;
import com.gartatra.weather.module.city.SelectCityFragment;
import com.gartatra.weather.module.city.SelectCityViewModel;

/**
 * Binding for fragment_select_city: the search field and button, the results, the history and the
 * hot cities.
 */
public abstract class FragmentSelectCityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCity;

  /**
   * Shown only while a search is running; the subclass toggles it against the history block.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHotCity;

  /**
   * Its text and click listener are set by the binding pass, so values set on it directly are
   * replaced by the next pass that touches them.
   */
  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected SelectCityFragment mPage;

  /**
   * Its isSearching LiveData is what the subclass observes to switch between results and history.
   */
  @Bindable
  protected SelectCityViewModel mViewModel;

  public FragmentSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCity, RecyclerView rvCity, RecyclerView rvHistory, RecyclerView rvHotCity,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCity = etCity;
    this.rvCity = rvCity;
    this.rvHistory = rvHistory;
    this.rvHotCity = rvHotCity;
    this.tvSearch = tvSearch;
  }

  public abstract void setPage(@Nullable SelectCityFragment page);

  public abstract void setViewModel(@Nullable SelectCityViewModel viewModel);

  @Nullable
  public SelectCityFragment getPage() {
    return mPage;
  }

  @Nullable
  public SelectCityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_select_city with the default binding component; with attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentSelectCityBinding>inflateInternal(inflater, R.layout.fragment_select_city, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
