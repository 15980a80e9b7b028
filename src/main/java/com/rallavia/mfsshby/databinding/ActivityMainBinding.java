/*
 * Data binding for the main screen. It keeps the attach FrameLayout and the RadioGroup of
 * activity_main, set once when built, and one MainActivity page variable.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.main.MainActivity;

/**
 * Holds the views of activity_main that other code reads. ActivityMainBindingImpl fills them in
 * and implements setPage.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout attachLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Null until setPage is called; getPage returns it unchanged.
   */
  @Bindable
  protected MainActivity mPage;

  /**
   * _localFieldCount is passed on to ViewDataBinding, and ActivityMainBindingImpl passes 0.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout attachLayout, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachLayout = attachLayout;
    this.radioGroup = radioGroup;
  }

  public abstract void setPage(@Nullable MainActivity page);

  @Nullable
  public MainActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default DataBindingComponent, and the app's DataBinderMapper chooses the
    // concrete binding from the root view's tag.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
