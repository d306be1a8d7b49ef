/*
 * Creates bindings for the parameters header fragment layout, which exposes no views and no
 * variables. The binding only inflates the layout or wraps an existing view of it, using the
 * default binding component.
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
 * Binding for access_point_setup_parameters_header_fragment: its views that the code reads.
 */
public abstract class AccessPointSetupParametersHeaderFragmentBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are passed, because there are no view fields to fill.
   */
  protected AccessPointSetupParametersHeaderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointSetupParametersHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters.
    return ViewDataBinding.<AccessPointSetupParametersHeaderFragmentBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_header_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParametersHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParametersHeaderFragmentBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout, passing its layout id so the matching binding is
    // built.
    return (AccessPointSetupParametersHeaderFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameters_header_fragment);
  }
}
