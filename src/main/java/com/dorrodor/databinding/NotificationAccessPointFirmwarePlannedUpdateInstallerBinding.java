/*
 * Declares the base binding for the installer's planned firmware update notification layout. It
 * exposes no child views, only the root, and keeps an AccessPointAvailableFirmwaresViewModel
 * variable that a subclass sets through setViewModel. The static inflate overloads create the
 * binding through inflateInternal with the default DataBindingComponent, and the one-argument form
 * inflates detached. bind wraps a view that is already inflated from this layout.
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
 * Binding for notification_access_point_firmware_planned_update_installer: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationAccessPointFirmwarePlannedUpdateInstallerBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field as it stands, so it is null until a subclass's setViewModel
   * stores a value.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel mViewModel;

  /**
   * Takes no view arguments, since no child view of this layout is exposed; the root arrives as
   * _root.
   */
  protected NotificationAccessPointFirmwarePlannedUpdateInstallerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so each concrete subclass decides how the view model is stored, observed and bound.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointFirmwarePlannedUpdateInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects which generated binding inflateInternal creates for the inflated
    // views.
    return ViewDataBinding.<NotificationAccessPointFirmwarePlannedUpdateInstallerBinding>inflateInternal(inflater, R.layout.notification_access_point_firmware_planned_update_installer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointFirmwarePlannedUpdateInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointFirmwarePlannedUpdateInstallerBinding bind(@NonNull View view) {
    // Gets the existing binding for the view through the default component and casts it to this
    // type.
    return (NotificationAccessPointFirmwarePlannedUpdateInstallerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_firmware_planned_update_installer);
  }
}
