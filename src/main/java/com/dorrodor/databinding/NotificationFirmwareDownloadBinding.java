/*
 * Declares the binding type for the notification_firmware_download layout. It exposes three views
 * with ids and four bindable values: hideBar, data, isPercentageVisible and viewModel. The setters
 * are abstract, so each subclass decides which views each value drives. The static inflate and
 * bind methods return whichever subclass matches the inflated form of that layout. Callers first
 * create or bind the view, then call the setters. The views change on the next rebind pass, not
 * during the setter call.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData;
import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel;

public abstract class NotificationFirmwareDownloadBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from slot 0 of the subclass's view array. Its background and
   * visibility come from the view model and hideBar.
   */
  @NonNull
  public final LinearLayout layoutNotificationFirmwareDownload;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SCTextViewNoLineSpacing textViewMessage;

  /**
   * Bindable state read by the subclasses' executeBindings. Each getter returns the last value
   * stored by its setter, even if the views have not been rebound yet.
   */
  @Bindable
  protected boolean mHideBar;

  @Bindable
  protected AccessPointFirmwareDownloadUpdateData mData;

  @Bindable
  protected boolean mIsPercentageVisible;

  @Bindable
  protected AccessPointNotificationCardViewModel mViewModel;

  protected NotificationFirmwareDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutNotificationFirmwareDownload,
      AppCompatSeekBar seekBar, SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNotificationFirmwareDownload = layoutNotificationFirmwareDownload;
    this.seekBar = seekBar;
    this.textViewMessage = textViewMessage;
  }

  /**
   * Each subclass stores the value, marks its dirty bit and schedules a rebind. The views follow
   * on the next pass.
   */
  public abstract void setHideBar(boolean hideBar);

  public boolean getHideBar() {
    return mHideBar;
  }

  public abstract void setData(AccessPointFirmwareDownloadUpdateData data);

  public AccessPointFirmwareDownloadUpdateData getData() {
    return mData;
  }

  public abstract void setIsPercentageVisible(boolean isPercentageVisible);

  public boolean getIsPercentageVisible() {
    return mIsPercentageVisible;
  }

  public abstract void setViewModel(AccessPointNotificationCardViewModel viewModel);

  public AccessPointNotificationCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationFirmwareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root and attachToRoot false, the view stays
    // detached and its layout params are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFirmwareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.notification_firmware_download and returns the subclass
    // that matches the inflated variant of that layout.
    return ViewDataBinding.<NotificationFirmwareDownloadBinding>inflateInternal(inflater, R.layout.notification_firmware_download, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationFirmwareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFirmwareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with no parent and no attaching.
    return ViewDataBinding.<NotificationFirmwareDownloadBinding>inflateInternal(inflater, R.layout.notification_firmware_download, null, false, component);
  }

  /**
   * The view must be the root of an inflated notification_firmware_download layout. The cast
   * assumes the binding found for it is of this type.
   */
  public static NotificationFirmwareDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationFirmwareDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationFirmwareDownloadBinding)bind(component, view, R.layout.notification_firmware_download);
  }
}
