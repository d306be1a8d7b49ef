/*
 * Exposes the views of the dialog_new_password layout that other code reads: three
 * header-and-edit-text fields, a warning text view and the binding of an included actuating-dialog
 * layout. The static inflate methods create the layout and its binding through the data binding
 * library with the default component, while bind wraps a view already inflated from that layout.
 * The fields are final and filled once by the constructor, so they stay valid for the life of the
 * binding.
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

  /**
   * Holds the binding of the included layout rather than a plain view, so callers reach the
   * included views through it.
   */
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

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it; a null root gives neither.
   */
  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogNewPasswordBinding>inflateInternal(inflater, R.layout.dialog_new_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Meant for a view inflated from dialog_new_password; the tag set on its root when the binding
   * was made lets the library find or create the matching binding.
   */
  public static DialogNewPasswordBinding bind(@NonNull View view) {
    return (DialogNewPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_new_password);
  }
}
