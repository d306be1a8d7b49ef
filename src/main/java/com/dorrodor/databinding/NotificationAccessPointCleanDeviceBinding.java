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
 * Binding for notification_access_point_clean_device: its views that the code reads.
 */
public abstract class NotificationAccessPointCleanDeviceBinding extends ViewDataBinding {
  protected NotificationAccessPointCleanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationAccessPointCleanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointCleanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationAccessPointCleanDeviceBinding>inflateInternal(inflater, R.layout.notification_access_point_clean_device, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationAccessPointCleanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointCleanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationAccessPointCleanDeviceBinding>inflateInternal(inflater, R.layout.notification_access_point_clean_device, null, false, component);
  }

  public static NotificationAccessPointCleanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationAccessPointCleanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationAccessPointCleanDeviceBinding)bind(component, view, R.layout.notification_access_point_clean_device);
  }
}
