/*
 * Exposes the level screen's measure view and its two tab labels as fields, and keeps the page and
 * view model that the layout binds. The setters are abstract: the implementing class stores the
 * value, marks it dirty and schedules a rebind. The getters here just return the stored field,
 * which is null until it is set.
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
import com.rallavia.mfsshby.module.tools.LevelFragment;
import com.rallavia.mfsshby.module.tools.LevelViewModel;
import com.rallavia.mfsshby.view.LevelMeasureView;

/**
 * Holds the views of fragment_level that other code reads. FragmentLevelBindingImpl fills them in
 * and binds the view model's mode, ticks and texts.
 */
public abstract class FragmentLevelBinding extends ViewDataBinding {

  @NonNull
  public final LevelMeasureView levelMeasureView;

  @NonNull
  public final TextView tabHorizontal;

  @NonNull
  public final TextView tabVertical;

  /**
   * Both bindable fields are written by the subclass's setters, which also flag a rebind.
   */
  @Bindable
  protected LevelFragment mPage;

  @Bindable
  protected LevelViewModel mViewModel;

  /**
   * Views are stored in the same-named fields. The subclass passes 5 as the local field count, one
   * for each observed LiveData.
   */
  public FragmentLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LevelMeasureView levelMeasureView, TextView tabHorizontal, TextView tabVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelMeasureView = levelMeasureView;
    this.tabHorizontal = tabHorizontal;
    this.tabVertical = tabVertical;
  }

  public abstract void setPage(@Nullable LevelFragment page);

  @Nullable
  public LevelFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LevelViewModel viewModel);

  @Nullable
  public LevelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.fragment_level with the default binding component. setViewModel must
    // follow before any tick or text value reaches the views.
    return ViewDataBinding.<FragmentLevelBinding>inflateInternal(inflater, R.layout.fragment_level, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
