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
 * Binding for device_for_assign_view: its views that the code reads.
 */
public abstract class DeviceForAssignViewBinding extends ViewDataBinding {
  protected DeviceForAssignViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceForAssignViewBinding>inflateInternal(inflater, R.layout.device_for_assign_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceForAssignViewBinding>inflateInternal(inflater, R.layout.device_for_assign_view, null, false, component);
  }

  public static DeviceForAssignViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceForAssignViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceForAssignViewBinding)bind(component, view, R.layout.device_for_assign_view);
  }
}
