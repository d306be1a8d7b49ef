/*
 * Declares the binding type for header_spinner_dialog, with no view fields, and static inflate and
 * bind methods keyed to R.layout.header_spinner_dialog and the default binding component.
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
 * Binding for header_spinner_dialog: its views that the code reads.
 */
public abstract class HeaderSpinnerDialogBinding extends ViewDataBinding {
  protected HeaderSpinnerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderSpinnerDialogBinding>inflateInternal(inflater, R.layout.header_spinner_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is returned in no
    // parent and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The view should be the root of this layout.
   */
  public static HeaderSpinnerDialogBinding bind(@NonNull View view) {
    return (HeaderSpinnerDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_spinner_dialog);
  }
}
