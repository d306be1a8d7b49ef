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
 * Binding for dialog_new_password: its views that the code reads.
 */
public abstract class DialogNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView confirmPassword;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView newPassword;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView oldPassword;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning;

  @NonNull
  public final com.dorrodor.databinding.AccessPointActuatingDialogBinding viewActuating;

  protected DialogNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView confirmPassword, com.dorrodor.common.view.components.HeaderAndEditTextView newPassword, com.dorrodor.common.view.components.HeaderAndEditTextView oldPassword, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning, com.dorrodor.databinding.AccessPointActuatingDialogBinding viewActuating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.textViewWarning = textViewWarning;
    this.viewActuating = viewActuating;
  }

  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewPasswordBinding>inflateInternal(inflater, R.layout.dialog_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewPasswordBinding>inflateInternal(inflater, R.layout.dialog_new_password, null, false, component);
  }

  public static DialogNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewPasswordBinding)bind(component, view, R.layout.dialog_new_password);
  }
}
