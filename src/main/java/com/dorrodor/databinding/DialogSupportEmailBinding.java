/*
 * Exposes the two header-and-edit-text fields of the dialog_support_email layout, one for a title
 * and one for a description, as final fields set once by the constructor. Callers get an instance
 * either by inflating the layout through the static inflate methods or by wrapping an already
 * inflated view with bind; both go through the data binding library's default component.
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
 * Binding for dialog_support_email: its views that the code reads.
 */
public abstract class DialogSupportEmailBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView descriptionEditText;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView titleEditText;

  protected DialogSupportEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView descriptionEditText, com.dorrodor.common.view.components.HeaderAndEditTextView titleEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionEditText = descriptionEditText;
    this.titleEditText = titleEditText;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static DialogSupportEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogSupportEmailBinding>inflateInternal(inflater, R.layout.dialog_support_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSupportEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Meant for a view inflated from dialog_support_email; the tag on its root links the view to its
   * binding.
   */
  public static DialogSupportEmailBinding bind(@NonNull View view) {
    return (DialogSupportEmailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_support_email);
  }
}
