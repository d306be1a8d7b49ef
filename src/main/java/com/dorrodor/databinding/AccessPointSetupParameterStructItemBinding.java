/*
 * Gives typed access to the struct item layout's RaisedButton and text view, and creates bindings
 * for that layout. Callers get an instance from an inflate overload or from bind, then work with
 * layoutButton and textView directly. The layout declares no variables, so nothing here is set or
 * observed.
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
 * Binding for access_point_setup_parameter_struct_item: its views that the code reads.
 */
public abstract class AccessPointSetupParameterStructItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view tree and never reassigned, like textView.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton layoutButton;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textView;

  /**
   * The two views arrive already located by the subclass, in the order button then text view.
   */
  protected AccessPointSetupParameterStructItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton layoutButton, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutButton = layoutButton;
    this.textView = textView;
  }

  @NonNull
  public static AccessPointSetupParameterStructItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. A non-null root with attachToRoot false only supplies
    // layout parameters.
    return ViewDataBinding.<AccessPointSetupParameterStructItemBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_struct_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterStructItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterStructItemBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout.
    return (AccessPointSetupParameterStructItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_struct_item);
  }
}
