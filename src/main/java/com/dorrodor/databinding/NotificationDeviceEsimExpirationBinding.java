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
    return ViewDataBinding.<NotificationDeviceEsimExpirationBinding>inflateInternal(inflater, R.layout.notification_device_esim_expiration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationDeviceEsimExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationDeviceEsimExpirationBinding bind(@NonNull View view) {
    return (NotificationDeviceEsimExpirationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_device_esim_expiration);
  }
}
