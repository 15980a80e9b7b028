/*
 * Exposes the views of fragment_cpr_metronome as public final fields, together with a page
 * variable whose setter the subclass supplies. Because the subclass's binding pass sets nothing on
 * these views, any change to the beat display, counters or frequency control comes from code
 * holding these fields. inflate creates the layout through ViewDataBinding with the default
 * component. The subclass constructor passes every view it found up to this constructor.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.CprMetronomeFragment;

/**
 * Holds the views of fragment_cpr_metronome that other code reads. FragmentCprMetronomeBindingImpl
 * fills them in and implements setPage.
 */
public abstract class FragmentCprMetronomeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout beatButton;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View beatCircle;

  @NonNull
  public final TextView beatStatus;

  @NonNull
  public final ImageView beatimageButton;

  @NonNull
  public final TextView compressionCount;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final TextView frequencyLabel;

  @NonNull
  public final SeekBar frequencySeekBar;

  @NonNull
  public final TextView frequencyValue;

  @Bindable
  protected CprMetronomeFragment mPage;

  /**
   * Every view arrives already located. _localFieldCount is 0 from the subclass because nothing is
   * observed.
   */
  public FragmentCprMetronomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout beatButton, View beatCircle, TextView beatStatus, ImageView beatimageButton,
      TextView compressionCount, TextView elapsedTime, TextView frequencyLabel, SeekBar
      frequencySeekBar, TextView frequencyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beatButton = beatButton;
    this.beatCircle = beatCircle;
    this.beatStatus = beatStatus;
    this.beatimageButton = beatimageButton;
    this.compressionCount = compressionCount;
    this.elapsedTime = elapsedTime;
    this.frequencyLabel = frequencyLabel;
    this.frequencySeekBar = frequencySeekBar;
    this.frequencyValue = frequencyValue;
  }

  public abstract void setPage(@Nullable CprMetronomeFragment page);

  @Nullable
  public CprMetronomeFragment getPage() {
    // Returns what setPage last stored, or null before any call.
    return mPage;
  }

  @NonNull
  public static FragmentCprMetronomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCprMetronomeBinding>inflateInternal(inflater, R.layout.fragment_cpr_metronome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
