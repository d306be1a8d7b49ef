/*
 * Declares the binding type for notification_device_firmware_update_available, exposing the
 * message text view and five variables: update data, a device, and the showable, updating and
 * removed flags. Each variable has a getter here and an abstract setter that the subclass
 * implements. Instances come from the static inflate and bind methods through ViewDataBinding with
 * the default DataBindingComponent.
 */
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
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  /**
   * Update data of the SDK response type, null until setData is called.
   */
  @Bindable
  protected com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData mData;

  /**
   * A primitive field, so it reads false until setShowable is called.
   */
  @Bindable
  protected boolean mShowable;

  /**
   * False until setIsUpdating is called.
   */
  @Bindable
  protected boolean mIsUpdating;

  /**
   * False until setRemoved is called.
   */
  @Bindable
  protected boolean mRemoved;

  /**
   * Null until setDevice is called.
   */
  @Bindable
  protected com.dorrodor.business.model.accesspoint.Device mDevice;

  /**
   * Keeps only the message view; the variables are filled by setters after construction.
   */
  protected NotificationDeviceFirmwareUpdateAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMessage = textViewMessage;
  }

  public abstract void setData(@Nullable com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData data);

  @Nullable
  public com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData getData() {
    return mData;
  }

  /**
   * Takes a primitive, so unlike the object setters it cannot receive null.
   */
  public abstract void setShowable(boolean showable);

  public boolean getShowable() {
    return mShowable;
  }

  public abstract void setIsUpdating(boolean isUpdating);

  public boolean getIsUpdating() {
    return mIsUpdating;
  }

  public abstract void setRemoved(boolean removed);

  public boolean getRemoved() {
    return mRemoved;
  }

  public abstract void setDevice(@Nullable com.dorrodor.business.model.accesspoint.Device device);

  @Nullable
  public com.dorrodor.business.model.accesspoint.Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static NotificationDeviceFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout, and the views join root only when attachToRoot is true.
    return ViewDataBinding.<NotificationDeviceFirmwareUpdateAvailableBinding>inflateInternal(inflater, R.layout.notification_device_firmware_update_available, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationDeviceFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationDeviceFirmwareUpdateAvailableBinding bind(@NonNull View view) {
    // The cast assumes the view came from this layout.
    return (NotificationDeviceFirmwareUpdateAvailableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_device_firmware_update_available);
  }
}
