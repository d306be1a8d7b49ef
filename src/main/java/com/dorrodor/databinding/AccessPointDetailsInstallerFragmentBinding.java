/*
 * Declares the installer access point details binding. It holds public final references to
 * buttons, text views, expandable sections, a map, speed-dial controls, a swipe-refresh container
 * and the included notification and shortcut layouts, plus one bindable view model slot. A
 * subclass supplies every reference through the constructor and implements setViewModel. The
 * static inflate and bind helpers build an instance from access_point_details_installer_fragment
 * with the default component. Included layouts are held as their own binding objects, so their
 * views are reached through those objects, not directly.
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
 * Binding for access_point_details_installer_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointDetailsInstallerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonDevice;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonSite;

  /**
   * Fields whose type ends in Binding are nested bindings for included layouts. Each runs its own
   * binding cycle, and its views are reached through it.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding layoutAccessPointCleanDevice;

  /**
   * This field and the next share NotificationFirmwareDownloadBinding: one layout included twice,
   * giving two independent instances.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadDevice;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableBinding layoutAccessPointFirmwareUpdateAvailable;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding layoutAccessPointHasPendingObjects;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointLastActiveNotification;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointMissingComponentPicturesBinding layoutAccessPointMissingComponentPictures;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final com.dorrodor.databinding.NotificationNotPairedWithEndUserBinding layoutAccessPointNotPairedWithEndUser;

  @NonNull
  public final com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding layoutDeviceFirmwareUpdateAvailable;

  @NonNull
  public final com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding layoutNotificationDeviceEsimExpiration;

  /**
   * Only the reference is held; this class forwards no lifecycle calls to the map view.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay;

  /**
   * shortcuts is an included layout's binding rather than a view, so its contents are reached as
   * fields of that binding.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessPointWarrantyInstallerBinding shortcuts;

  /**
   * supportSpeedDial and overlay are separate references, and nothing in this class connects one
   * to the other.
   */
  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialView supportSpeedDial;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAccordion0;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAccordion1;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAccordion2;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewCall;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail;

  /**
   * Typed as AccessPointNotReachableWarningView, not SCTextViewNoLineSpacing, despite the textView
   * prefix.
   */
  @NonNull
  public final com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewNavigate;

  /**
   * Three ExpandableLayout sections numbered 0 to 2. This class only stores them and sets no
   * expansion state.
   */
  @NonNull
  public final net.cachapa.expandablelayout.ExpandableLayout viewAccordion0;

  @NonNull
  public final net.cachapa.expandablelayout.ExpandableLayout viewAccordion1;

  @NonNull
  public final net.cachapa.expandablelayout.ExpandableLayout viewAccordion2;

  /**
   * Protected so an implementation of setViewModel can store into it. getViewModel returns
   * whatever is here, which is null until something is stored.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel mViewModel;

  /**
   * Assigns each argument to the field of the same name and looks nothing up itself. The caller
   * must therefore place the right object in each of the 31 positions after the count.
   * _localFieldCount goes to the base class as the number of observed objects the subclass will
   * register.
   */
  protected AccessPointDetailsInstallerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonDevice, com.dorrodor.common.view.components.RaisedButton buttonSite, com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded, com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding layoutAccessPointCleanDevice, com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint, com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadDevice, com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableBinding layoutAccessPointFirmwareUpdateAvailable, com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding layoutAccessPointHasPendingObjects, com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance, com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointLastActiveNotification, com.dorrodor.databinding.NotificationAccessPointMissingComponentPicturesBinding layoutAccessPointMissingComponentPictures, com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice, com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired, com.dorrodor.databinding.NotificationNotPairedWithEndUserBinding layoutAccessPointNotPairedWithEndUser, com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding layoutDeviceFirmwareUpdateAvailable, com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding layoutNotificationDeviceEsimExpiration, com.google.android.gms.maps.MapView mapView, com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay, com.dorrodor.databinding.AccessPointWarrantyInstallerBinding shortcuts, com.leinardi.android.speeddial.SpeedDialView supportSpeedDial, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAccordion0, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAccordion1, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewAccordion2, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewCall, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail, com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewNavigate, net.cachapa.expandablelayout.ExpandableLayout viewAccordion0, net.cachapa.expandablelayout.ExpandableLayout viewAccordion1, net.cachapa.expandablelayout.ExpandableLayout viewAccordion2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDevice = buttonDevice;
    this.buttonSite = buttonSite;
    this.layoutAccessPointBoardReplacementNeeded = layoutAccessPointBoardReplacementNeeded;
    this.layoutAccessPointCleanDevice = layoutAccessPointCleanDevice;
    this.layoutAccessPointFirmwareDownloadAccessPoint = layoutAccessPointFirmwareDownloadAccessPoint;
    this.layoutAccessPointFirmwareDownloadDevice = layoutAccessPointFirmwareDownloadDevice;
    this.layoutAccessPointFirmwareUpdateAvailable = layoutAccessPointFirmwareUpdateAvailable;
    this.layoutAccessPointHasPendingObjects = layoutAccessPointHasPendingObjects;
    this.layoutAccessPointInMaintenance = layoutAccessPointInMaintenance;
    this.layoutAccessPointLastActiveNotification = layoutAccessPointLastActiveNotification;
    this.layoutAccessPointMissingComponentPictures = layoutAccessPointMissingComponentPictures;
    this.layoutAccessPointMissingDevice = layoutAccessPointMissingDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.layoutAccessPointNotPairedWithEndUser = layoutAccessPointNotPairedWithEndUser;
    this.layoutDeviceFirmwareUpdateAvailable = layoutDeviceFirmwareUpdateAvailable;
    this.layoutNotificationDeviceEsimExpiration = layoutNotificationDeviceEsimExpiration;
    this.mapView = mapView;
    this.overlay = overlay;
    this.shortcuts = shortcuts;
    this.supportSpeedDial = supportSpeedDial;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAccordion0 = textViewAccordion0;
    this.textViewAccordion1 = textViewAccordion1;
    this.textViewAccordion2 = textViewAccordion2;
    this.textViewCall = textViewCall;
    this.textViewEmail = textViewEmail;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.textViewNavigate = textViewNavigate;
    this.viewAccordion0 = viewAccordion0;
    this.viewAccordion1 = viewAccordion1;
    this.viewAccordion2 = viewAccordion2;
  }

  /**
   * Abstract: this class defines nothing about what setting does, and getViewModel only reads
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel);

  /**
   * Returns the field as is, so a caller must handle null before a view model has been stored.
   */
  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointDetailsInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding typed to this class. A non-null
    // root with attachToRoot false only lends layout parameters.
    return ViewDataBinding.<AccessPointDetailsInstallerFragmentBinding>inflateInternal(inflater, R.layout.access_point_details_installer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static AccessPointDetailsInstallerFragmentBinding bind(@NonNull View view) {
    // The library call returns a general ViewDataBinding, so the cast holds only if the view was
    // inflated from this layout.
    return (AccessPointDetailsInstallerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_details_installer_fragment);
  }
}
