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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderSpinnerDialogBinding>inflateInternal(inflater, R.layout.header_spinner_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderSpinnerDialogBinding>inflateInternal(inflater, R.layout.header_spinner_dialog, null, false, component);
  }

  public static HeaderSpinnerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSpinnerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderSpinnerDialogBinding)bind(component, view, R.layout.header_spinner_dialog);
  }
}
