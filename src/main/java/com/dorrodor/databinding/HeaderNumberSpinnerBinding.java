/*
 * Declares the binding for header_number_spinner and exposes four of its views as final public
 * fields, set once by the constructor from arguments a subclass supplies. Both inflate methods
 * build the layout with the default binding component and return the binding; bind wraps a view
 * that already holds the layout.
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
 * Binding for header_number_spinner: its views that the code reads.
 */
public abstract class HeaderNumberSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dropDown;

  @NonNull
  public final android.widget.EditText numberEditText;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView spinnerTextView;

  /**
   * Filled from slot 4 of the mapped array, the view with id validation_rule_edit_text, cast to
   * ImageButton.
   */
  @NonNull
  public final android.widget.ImageButton validationRuleEditText;

  protected HeaderNumberSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dropDown, android.widget.EditText numberEditText, com.dorrodor.common.view.components.SCTextView spinnerTextView, android.widget.ImageButton validationRuleEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDown = dropDown;
    this.numberEditText = numberEditText;
    this.spinnerTextView = spinnerTextView;
    this.validationRuleEditText = validationRuleEditText;
  }

  @NonNull
  public static HeaderNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderNumberSpinnerBinding>inflateInternal(inflater, R.layout.header_number_spinner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root attached to no parent, and the root's
    // XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  public static HeaderNumberSpinnerBinding bind(@NonNull View view) {
    return (HeaderNumberSpinnerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_number_spinner);
  }
}
