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
    return ViewDataBinding.<NotificationAccessPointCleanDeviceBinding>inflateInternal(inflater, R.layout.notification_access_point_clean_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointCleanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointCleanDeviceBinding bind(@NonNull View view) {
    return (NotificationAccessPointCleanDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_clean_device);
  }
}
