/*
 * Creates or attaches the binding for the access_point_rtx_command_button layout. Inflating goes
 * through inflateInternal with the default DataBindingComponent, and bind wraps an existing view.
 * The binding exposes nothing but the base class root.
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
 * Binding for access_point_rtx_command_button: its views that the code reads.
 */
public abstract class AccessPointRtxCommandButtonBinding extends ViewDataBinding {
  protected AccessPointRtxCommandButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointRtxCommandButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; in that case attachToRoot is ignored and the layout stays detached.
    return ViewDataBinding.<AccessPointRtxCommandButtonBinding>inflateInternal(inflater, R.layout.access_point_rtx_command_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointRtxCommandButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the root.
    return inflate(inflater, null, false);
  }

  public static AccessPointRtxCommandButtonBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from the command button layout.
    return (AccessPointRtxCommandButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_rtx_command_button);
  }
}
