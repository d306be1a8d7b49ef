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
 * Binding for header_spinner: its views that the code reads.
 */
public abstract class HeaderSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View colorView;

  @NonNull
  public final android.view.View dropDown;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing spinnerTextView;

  protected HeaderSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View colorView, android.view.View dropDown, com.dorrodor.common.view.components.SCTextViewNoLineSpacing spinnerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.dropDown = dropDown;
    this.spinnerTextView = spinnerTextView;
  }

  @NonNull
  public static HeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderSpinnerBinding>inflateInternal(inflater, R.layout.header_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderSpinnerBinding>inflateInternal(inflater, R.layout.header_spinner, null, false, component);
  }

  public static HeaderSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderSpinnerBinding)bind(component, view, R.layout.header_spinner);
  }
}
