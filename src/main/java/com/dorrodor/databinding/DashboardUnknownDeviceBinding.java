/*
 * Gives typed access to the dashboard_unknown_device layout, which exposes no named views or
 * variables, so the class only offers inflate and bind, both through the default binding
 * component.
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
 * Binding for dashboard_unknown_device: its views that the code reads.
 */
public abstract class DashboardUnknownDeviceBinding extends ViewDataBinding {
  protected DashboardUnknownDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DashboardUnknownDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DashboardUnknownDeviceBinding>inflateInternal(inflater, R.layout.dashboard_unknown_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardUnknownDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view is returned detached, for the caller to attach later.
    return inflate(inflater, null, false);
  }

  public static DashboardUnknownDeviceBinding bind(@NonNull View view) {
    // Expects a view whose tree was built from dashboard_unknown_device.
    return (DashboardUnknownDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashboard_unknown_device);
  }
}
