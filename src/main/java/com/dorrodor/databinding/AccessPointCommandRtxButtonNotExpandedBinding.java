/*
 * Gives typed inflate and bind entry points to the access_point_command_rtx_button_not_expanded
 * layout. It declares no view fields or variables, so the binding carries only the root view.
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
 * Binding for access_point_command_rtx_button_not_expanded: its views that the code reads.
 */
public abstract class AccessPointCommandRtxButtonNotExpandedBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots.
   */
  protected AccessPointCommandRtxButtonNotExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointCommandRtxButtonNotExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointCommandRtxButtonNotExpandedBinding>inflateInternal(inflater, R.layout.access_point_command_rtx_button_not_expanded, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointCommandRtxButtonNotExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointCommandRtxButtonNotExpandedBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this same layout.
    return (AccessPointCommandRtxButtonNotExpandedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_command_rtx_button_not_expanded);
  }
}
