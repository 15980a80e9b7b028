/*
 * Declares the typed handle for fragment_step_settings: twelve public view fields and a bindable
 * StepSettingsFragment page read through getPage. The views are back and save buttons, three goal
 * values each paired with minus and plus views, and a FrameLayout named nativeAdView. Each static
 * factory without a component argument forwards to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(), which inflates or binds R.layout.fragment_step_settings.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.step.StepSettingsFragment;

public abstract class FragmentStepSettingsBinding extends ViewDataBinding {

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView caloriesGoal;

  @NonNull
  public final TextView caloriesMinus;

  @NonNull
  public final TextView caloriesPlus;

  @NonNull
  public final TextView distanceGoalValue;

  @NonNull
  public final TextView distanceMinus;

  @NonNull
  public final TextView distancePlus;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView stepsGoal;

  @NonNull
  public final TextView stepsMinus;

  @NonNull
  public final TextView stepsPlus;

  /**
   * Protected so that an implementing subclass's setPage can store it; it is null until set.
   */
  @Bindable
  protected StepSettingsFragment mPage;

  /**
   * Views arrive in alphabetical parameter order. Eleven of them are TextView, so passing two in
   * swapped order still compiles and silently mixes up the fields.
   */
  public FragmentStepSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, TextView caloriesGoal, TextView caloriesMinus, TextView caloriesPlus,
      TextView distanceGoalValue, TextView distanceMinus, TextView distancePlus,
      FrameLayout nativeAdView, TextView saveButton, TextView stepsGoal, TextView stepsMinus,
      TextView stepsPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.caloriesGoal = caloriesGoal;
    this.caloriesMinus = caloriesMinus;
    this.caloriesPlus = caloriesPlus;
    this.distanceGoalValue = distanceGoalValue;
    this.distanceMinus = distanceMinus;
    this.distancePlus = distancePlus;
    this.nativeAdView = nativeAdView;
    this.saveButton = saveButton;
    this.stepsGoal = stepsGoal;
    this.stepsMinus = stepsMinus;
    this.stepsPlus = stepsPlus;
  }

  /**
   * Abstract; the implementing subclass decides how a new page marks bindings dirty.
   */
  public abstract void setPage(@Nullable StepSettingsFragment page);

  @Nullable
  public StepSettingsFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentStepSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component instead of a caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, following
    // LayoutInflater rules.
    return ViewDataBinding.<FragmentStepSettingsBinding>inflateInternal(inflater, R.layout.fragment_step_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStepSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the inflated view is returned unattached.
    return ViewDataBinding.<FragmentStepSettingsBinding>inflateInternal(inflater, R.layout.fragment_step_settings, null, false, component);
  }

  @Deprecated
  public static FragmentStepSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_step_settings layout for the result to be
    // this binding type.
    return (FragmentStepSettingsBinding)bind(component, view, R.layout.fragment_step_settings);
  }
}
