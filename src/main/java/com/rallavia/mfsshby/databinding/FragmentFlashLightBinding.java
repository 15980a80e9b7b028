/*
 * Gives typed, final access to the fifteen views of the flashlight layout: three tab labels, three
 * content panels, and the slider, text and input controls inside them. The inflate factory obtains
 * the binding for the layout through ViewDataBinding, and the subclass passes each view into the
 * constructor. After inflation, callers read the views straight off the fields and never look them
 * up by id.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;

/**
 * Holds the views of fragment_flash_light that FlashLightFragment and its listeners use; the
 * layout binds no expression.
 */
public abstract class FragmentFlashLightBinding extends ViewDataBinding {

  /**
   * Every view field is final and is assigned once in the constructor, so it stays the same for
   * the binding's life. NonNull means the constructor expects every one of these views to be
   * present in the layout.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessUnsupported;

  @NonNull
  public final TextView brightnessValue;

  @NonNull
  public final TextView morseButton;

  @NonNull
  public final LinearLayout morseContent;

  @NonNull
  public final EditText morseInput;

  @NonNull
  public final TextView morsePreview;

  @NonNull
  public final TextView normalButton;

  @NonNull
  public final LinearLayout normalContent;

  @NonNull
  public final TextView sosButton;

  @NonNull
  public final LinearLayout sosContent;

  @NonNull
  public final TextView sosCount;

  @NonNull
  public final TextView tabMorse;

  @NonNull
  public final TextView tabNormal;

  @NonNull
  public final TextView tabSos;

  /**
   * Each view argument is stored in the field of the same name. The first three arguments go
   * unchanged to ViewDataBinding, and the subclass passes 0 as the local field count because this
   * layout observes nothing.
   */
  public FragmentFlashLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar brightnessSeekBar,
      TextView brightnessUnsupported,
      TextView brightnessValue,
      TextView morseButton,
      LinearLayout morseContent,
      EditText morseInput,
      TextView morsePreview,
      TextView normalButton,
      LinearLayout normalContent,
      TextView sosButton,
      LinearLayout sosContent,
      TextView sosCount,
      TextView tabMorse,
      TextView tabNormal,
      TextView tabSos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessUnsupported = brightnessUnsupported;
    this.brightnessValue = brightnessValue;
    this.morseButton = morseButton;
    this.morseContent = morseContent;
    this.morseInput = morseInput;
    this.morsePreview = morsePreview;
    this.normalButton = normalButton;
    this.normalContent = normalContent;
    this.sosButton = sosButton;
    this.sosContent = sosContent;
    this.sosCount = sosCount;
    this.tabMorse = tabMorse;
    this.tabNormal = tabNormal;
    this.tabSos = tabSos;
  }

  @NonNull
  public static FragmentFlashLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.fragment_flash_light with the default binding component. With attachToRoot
    // false, root only supplies layout parameters, and the caller must add the view to a parent
    // itself.
    return ViewDataBinding.<FragmentFlashLightBinding>inflateInternal(inflater, R.layout.fragment_flash_light, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
