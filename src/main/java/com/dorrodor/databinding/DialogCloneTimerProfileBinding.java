/*
 * Declares the name field of the clone-timer-profile dialog and static ways to get one: inflate
 * builds dialog_clone_timer_profile through inflateInternal with the default component, and bind
 * wraps a view already inflated from that layout.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for dialog_clone_timer_profile: its views that the code reads.
 */
public abstract class DialogCloneTimerProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView nameField;

  /**
   * The subclass supplies the name field cast from its mapped slot 1.
   */
  protected DialogCloneTimerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView nameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameField = nameField;
  }

  @NonNull
  public static DialogCloneTimerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogCloneTimerProfileBinding>inflateInternal(inflater, R.layout.dialog_clone_timer_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloneTimerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  public static DialogCloneTimerProfileBinding bind(@NonNull View view) {
    // Only a view inflated from dialog_clone_timer_profile gives a binding of this type for the
    // cast.
    return (DialogCloneTimerProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_clone_timer_profile);
  }
}
