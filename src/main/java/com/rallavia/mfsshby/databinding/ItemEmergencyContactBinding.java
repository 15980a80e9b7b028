/*
 * Declares the emergency contact row binding. The constructor fixes the three buttons once as
 * public final fields, and the item and delete-mode values wait in protected fields for the
 * subclass's setters. inflate builds the row from item_emergency_contact with the default
 * component.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;

import app.model.EmergencyContact;

/**
 * Holds the buttons of item_emergency_contact and its item and deleteMode variables.
 * ItemEmergencyContactBindingImpl fills them in and implements the setters.
 */
public abstract class ItemEmergencyContactBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnSms;

  /**
   * A primitive, so getDeleteMode returns false until setDeleteMode stores a value.
   */
  @Bindable
  protected boolean mDeleteMode;

  @Bindable
  protected EmergencyContact mItem;

  public ItemEmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCall, ImageView btnDelete, ImageView btnSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnDelete = btnDelete;
    this.btnSms = btnSms;
  }

  public abstract void setDeleteMode(boolean deleteMode);

  public boolean getDeleteMode() {
    return mDeleteMode;
  }

  public abstract void setItem(@Nullable EmergencyContact item);

  /**
   * Null until setItem stores a contact.
   */
  @Nullable
  public EmergencyContact getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ItemEmergencyContactBinding>inflateInternal(inflater, R.layout.item_emergency_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
