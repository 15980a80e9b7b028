/*
 * Declares the tools page binding, which holds the page variable that FragmentToolsBindingImpl
 * reads in executeBindings, and inflates fragment_tools with the default binding component.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.ToolsFragment;

/**
 * The binding of fragment_tools: its eight tool entries take the page as their click listener.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {

  @Bindable
  protected ToolsFragment mPage;

  public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable ToolsFragment page);

  @Nullable
  public ToolsFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the caller must add the returned
    // binding's root view to a parent itself.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
