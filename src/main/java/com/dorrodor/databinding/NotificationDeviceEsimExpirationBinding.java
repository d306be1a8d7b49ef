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
 * Binding for notification_device_esim_expiration: its views that the code reads.
 */
public abstract class NotificationDeviceEsimExpirationBinding extends ViewDataBinding {
  protected NotificationDeviceEsimExpirationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationDeviceEsimExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDeviceEsimExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationDeviceEsimExpirationBinding>inflateInternal(inflater, R.layout.notification_device_esim_expiration, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationDeviceEsimExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDeviceEsimExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationDeviceEsimExpirationBinding>inflateInternal(inflater, R.layout.notification_device_esim_expiration, null, false, component);
  }

  public static NotificationDeviceEsimExpirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDeviceEsimExpirationBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationDeviceEsimExpirationBinding)bind(component, view, R.layout.notification_device_esim_expiration);
  }
}
