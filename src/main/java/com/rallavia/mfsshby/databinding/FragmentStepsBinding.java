/*
 * Exposes the step screen's views as final fields and keeps the StepFragment that the layout
 * binds. The views include a StepProgressView, a StepBarChartView, a goal ProgressBar, and text
 * views for steps, calories, activity, goals and chart periods. Callers get an instance through
 * the inflate or bind factories, each of which ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.fragment_steps. The implementing class fills the fields and
 * supplies setPage.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.step.StepFragment;
import com.rallavia.mfsshby.view.StepBarChartView;
import com.rallavia.mfsshby.view.StepProgressView;

/**
 * Holds the views of fragment_steps that StepFragment reads. FragmentStepsBindingImpl fills them
 * in and implements setPage.
 */
public abstract class FragmentStepsBinding extends ViewDataBinding {

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView activityUnit;

  @NonNull
  public final TextView activityValue;

  @NonNull
  public final TextView caloriesGoal;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView chartDay;

  @NonNull
  public final TextView chartMonth;

  @NonNull
  public final TextView chartSummary;

  @NonNull
  public final TextView chartYear;

  @NonNull
  public final TextView goalStatus;

  @NonNull
  public final TextView goalSummary;

  @NonNull
  public final StepBarChartView stepChart;

  @NonNull
  public final ProgressBar stepGoalProgress;

  @NonNull
  public final TextView stepPermissionHint;

  @NonNull
  public final StepProgressView stepProgressView;

  @NonNull
  public final TextView stepsGoalValue;

  @NonNull
  public final TextView stepsValue;

  @NonNull
  public final TextView targetCardValue;

  /**
   * Written by the subclass's setPage; getPage returns null before that.
   */
  @Bindable
  protected StepFragment mPage;

  /**
   * Each of the eighteen view arguments goes into its same-named field, so a subclass must pass
   * them in exactly this order, for example stepChart twelfth and stepGoalProgress thirteenth.
   * Most of them are TextViews, so swapping two would compile but bind the wrong view.
   */
  public FragmentStepsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView
      activityTitle, TextView activityUnit, TextView activityValue, TextView caloriesGoal,
      TextView caloriesValue, TextView chartDay, TextView chartMonth, TextView chartSummary,
      TextView chartYear, TextView goalStatus, TextView goalSummary, StepBarChartView stepChart,
      ProgressBar stepGoalProgress, TextView stepPermissionHint, StepProgressView
      stepProgressView, TextView stepsGoalValue, TextView stepsValue, TextView targetCardValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.activityUnit = activityUnit;
    this.activityValue = activityValue;
    this.caloriesGoal = caloriesGoal;
    this.caloriesValue = caloriesValue;
    this.chartDay = chartDay;
    this.chartMonth = chartMonth;
    this.chartSummary = chartSummary;
    this.chartYear = chartYear;
    this.goalStatus = goalStatus;
    this.goalSummary = goalSummary;
    this.stepChart = stepChart;
    this.stepGoalProgress = stepGoalProgress;
    this.stepPermissionHint = stepPermissionHint;
    this.stepProgressView = stepProgressView;
    this.stepsGoalValue = stepsGoalValue;
    this.stepsValue = stepsValue;
    this.targetCardValue = targetCardValue;
  }

  public abstract void setPage(@Nullable StepFragment page);

  @Nullable
  public StepFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default component, giving the same result as
    // calling that overload directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component. The view must come from
    // fragment_steps.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the given component through in place of the default one, so a caller can supply its
    // own binding component.
    return ViewDataBinding.<FragmentStepsBinding>inflateInternal(inflater, R.layout.fragment_steps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with parent null and attachToRoot false.
    return ViewDataBinding.<FragmentStepsBinding>inflateInternal(inflater, R.layout.fragment_steps, null, false, component);
  }

  @Deprecated
  public static FragmentStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for layout fragment_steps to this type.
    return (FragmentStepsBinding)bind(component, view, R.layout.fragment_steps);
  }
}
