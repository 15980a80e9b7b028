/*
 * Declares the whistle page binding. The ten views other code uses are public final fields set
 * once by the constructor, and the page variable is held for the subclass. inflate builds the
 * binding for fragment_whistle with the default component, so callers reach the views through
 * these fields instead of looking them up.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.WhistleFragment;
import com.rallavia.mfsshby.view.WaveformView;

/**
 * Holds the views of fragment_whistle that other code reads. FragmentWhistleBindingImpl fills them
 * in and implements setPage.
 */
public abstract class FragmentWhistleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView beatimageButton;

  @NonNull
  public final SeekBar frequencySeekBar;

  @NonNull
  public final TextView frequencyValue;

  @NonNull
  public final TextView tabAlarm;

  @NonNull
  public final TextView tabContinuous;

  @NonNull
  public final TextView tabIntermittent;

  @NonNull
  public final WaveformView waveform;

  @NonNull
  public final View whistleCircle;

  @NonNull
  public final View whistleGlow;

  @NonNull
  public final TextView whistleStatus;

  /**
   * Held for the subclass's setPage, so getPage returns null until a page is set.
   */
  @Bindable
  protected WhistleFragment mPage;

  /**
   * The views arrive in the order of the slots the subclass fills from its id table, 1 to 10.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  public FragmentWhistleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView beatimageButton, SeekBar frequencySeekBar, TextView frequencyValue, TextView
      tabAlarm, TextView tabContinuous, TextView tabIntermittent, WaveformView waveform, View
      whistleCircle, View whistleGlow, TextView whistleStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beatimageButton = beatimageButton;
    this.frequencySeekBar = frequencySeekBar;
    this.frequencyValue = frequencyValue;
    this.tabAlarm = tabAlarm;
    this.tabContinuous = tabContinuous;
    this.tabIntermittent = tabIntermittent;
    this.waveform = waveform;
    this.whistleCircle = whistleCircle;
    this.whistleGlow = whistleGlow;
    this.whistleStatus = whistleStatus;
  }

  public abstract void setPage(@Nullable WhistleFragment page);

  @Nullable
  public WhistleFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentWhistleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout params. When attachToRoot is false, the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<FragmentWhistleBinding>inflateInternal(inflater, R.layout.fragment_whistle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
