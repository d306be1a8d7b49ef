package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for notification_device_firmware_update_available: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationDeviceFirmwareUpdateAvailableBinding extends ViewDataBinding {
  @Bindable
  protected com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData mData;

  protected NotificationDeviceFirmwareUpdateAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData data);

  @Nullable
  public com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData getData() {
    return mData;
  }

  @NonNull
  public static NotificationDeviceFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NotificationDeviceFirmwareUpdateAvailableBinding>inflateInternal(inflater, R.layout.notification_device_firmware_update_available, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationDeviceFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationDeviceFirmwareUpdateAvailableBinding bind(@NonNull View view) {
    return (NotificationDeviceFirmwareUpdateAvailableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_device_firmware_update_available);
  }
}
