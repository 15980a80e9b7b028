/*
 * Declares the typed view fields and the page variable for the fragment_add_emergency_contact
 * layout, and leaves setPage to the subclass that locates the views. The static inflate builds the
 * layout through ViewDataBinding and returns the concrete binding. That binding's constructor
 * hands each view it found up to this constructor, which stores them in final fields for callers
 * to read directly. getPage returns whatever the subclass last stored in mPage.
 */
package com.rallavia.mfsshby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.AddEmergencyContactFragment;

/**
 * Holds the views of fragment_add_emergency_contact that other code reads.
 * FragmentAddEmergencyContactBindingImpl fills them in and implements setPage.
 */
public abstract class FragmentAddEmergencyContactBinding extends ViewDataBinding {

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView relationChild;

  @NonNull
  public final TextView relationColleague;

  @NonNull
  public final TextView relationFather;

  @NonNull
  public final TextView relationFriend;

  @NonNull
  public final TextView relationMother;

  @NonNull
  public final TextView relationSpouse;

  @Bindable
  protected AddEmergencyContactFragment mPage;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observer
   * slots the base class reserves, and the subclass passes 0 because it observes nothing.
   */
  public FragmentAddEmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etPhone, TextView relationChild, TextView relationColleague,
      TextView relationFather, TextView relationFriend, TextView relationMother, TextView relationSpouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhone = etPhone;
    this.relationChild = relationChild;
    this.relationColleague = relationColleague;
    this.relationFather = relationFather;
    this.relationFriend = relationFriend;
    this.relationMother = relationMother;
    this.relationSpouse = relationSpouse;
  }

  public abstract void setPage(@Nullable AddEmergencyContactFragment page);

  @Nullable
  public AddEmergencyContactFragment getPage() {
    // Null until setPage stores a page, and null again after setPage(null).
    return mPage;
  }

  @NonNull
  public static FragmentAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<FragmentAddEmergencyContactBinding>inflateInternal(inflater, R.layout.fragment_add_emergency_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
