/*
 * Declares the binding for the access_point_details_fragment layout. It exposes the layout's app
 * bar, tab bar, separator, list, swipe refresh container, frame container, a custom warning view
 * and eleven included layouts as public fields. It also holds an AccessPointCommandsViewModel
 * variable. The subclass constructor locates these views and passes them up, where each is stored
 * once in a final field. The subclass implements setViewModel and keeps the value in mViewModel
 * for getViewModel; static factories inflate the layout or wrap an existing view through the data
 * binding library.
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
 * Binding for access_point_details_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.FrameLayout galleryPreviewFragment;

  /**
   * Holds the binding of an included layout rather than a view. The included layout's own views
   * and variables are reached through this object.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding layoutAccessPointCleanDevice;

  /**
   * This field and the next share the type NotificationFirmwareDownloadBinding. Two copies of that
   * included layout therefore live in this fragment and can only be told apart by field name.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadDevice;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableEnduserBinding layoutAccessPointFirmwareUpdateAvailable;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding layoutAccessPointHasPendingObjects;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding layoutDeviceFirmwareUpdateAvailable;

  /**
   * Last of the eleven included layout bindings; like the others, it is final and set only in the
   * constructor.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding layoutNotificationDeviceEsimExpiration;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  /**
   * Its type is a project view class from the accesspointdetails view package, not a TextView.
   */
  @NonNull
  public final com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable;

  /**
   * Declared as a plain View, so only generic View properties are reachable through it.
   */
  @NonNull
  public final android.view.View viewTabsSeparator;

  /**
   * Its type, AccessPointCommandsViewModel, differs from the view model used by the other access
   * point details bindings. It is null until setViewModel is called.
   */
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel mViewModel;

  /**
   * Receives every located view in a fixed order that the subclass must match. Two arguments share
   * the type NotificationFirmwareDownloadBinding, so swapping them would still compile but wire
   * each field to the wrong included layout.
   */
  protected AccessPointDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.FrameLayout galleryPreviewFragment, com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded, com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding layoutAccessPointCleanDevice, com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint, com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadDevice, com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableEnduserBinding layoutAccessPointFirmwareUpdateAvailable, com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding layoutAccessPointHasPendingObjects, com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance, com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice, com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired, com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding layoutDeviceFirmwareUpdateAvailable, com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding layoutNotificationDeviceEsimExpiration, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.google.android.material.tabs.TabLayout tabs, com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable, android.view.View viewTabsSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.galleryPreviewFragment = galleryPreviewFragment;
    this.layoutAccessPointBoardReplacementNeeded = layoutAccessPointBoardReplacementNeeded;
    this.layoutAccessPointCleanDevice = layoutAccessPointCleanDevice;
    this.layoutAccessPointFirmwareDownloadAccessPoint = layoutAccessPointFirmwareDownloadAccessPoint;
    this.layoutAccessPointFirmwareDownloadDevice = layoutAccessPointFirmwareDownloadDevice;
    this.layoutAccessPointFirmwareUpdateAvailable = layoutAccessPointFirmwareUpdateAvailable;
    this.layoutAccessPointHasPendingObjects = layoutAccessPointHasPendingObjects;
    this.layoutAccessPointInMaintenance = layoutAccessPointInMaintenance;
    this.layoutAccessPointMissingDevice = layoutAccessPointMissingDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.layoutDeviceFirmwareUpdateAvailable = layoutDeviceFirmwareUpdateAvailable;
    this.layoutNotificationDeviceEsimExpiration = layoutNotificationDeviceEsimExpiration;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.viewTabsSeparator = viewTabsSeparator;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointDetailsFragmentBinding>inflateInternal(inflater, R.layout.access_point_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointDetailsFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (AccessPointDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_details_fragment);
  }
}
