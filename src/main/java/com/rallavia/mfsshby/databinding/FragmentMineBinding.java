/*
 * Exposes the mine screen's single FrameLayout, nativeAdView, and keeps the MineFragment that the
 * layout binds; the implementing class supplies setPage. inflate builds the binding from
 * R.layout.fragment_mine with the default binding component.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.main.MineFragment;

/**
 * Holds the views of fragment_mine that other code reads. FragmentMineBindingImpl fills them in and
 * implements setPage.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Written through the subclass's setPage; getPage returns null until then.
   */
  @Bindable
  protected MineFragment mPage;

  /**
   * The FrameLayout is stored once here and stays the same for the binding's life.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
