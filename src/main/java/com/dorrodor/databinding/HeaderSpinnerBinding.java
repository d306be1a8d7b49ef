/*
 * Declares the binding for header_spinner, exposing three of its views as final public fields that
 * the constructor sets once from arguments a subclass passes. The static inflate methods build the
 * layout with the default binding component; bind wraps a view already holding it.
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
 * Binding for header_spinner: its views that the code reads.
 */
public abstract class HeaderSpinnerBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final android.view.View colorView;

  @NonNull
  public final android.view.View dropDown;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView spinnerTextView;

  protected HeaderSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View colorView, android.view.View dropDown, com.dorrodor.common.view.components.SCTextView spinnerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.dropDown = dropDown;
    this.spinnerTextView = spinnerTextView;
  }

  @NonNull
  public static HeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderSpinnerBinding>inflateInternal(inflater, R.layout.header_spinner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give a root attached to no parent.
    return inflate(inflater, null, false);
  }

  public static HeaderSpinnerBinding bind(@NonNull View view) {
    return (HeaderSpinnerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_spinner);
  }
}
