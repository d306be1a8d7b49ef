/*
 * Binds the access point details screen from one 19-slot array filled by mapBindings: a root
 * LinearLayout at index 0, eleven included notification layouts at 1 to 11 and seven views found
 * by id at 12 to 18. One AccessPointCommandsViewModel is observed as local field 0. Setting it, or
 * any property change on it, sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * then hands the view model to three of the includes and runs every include in the same pass.
 * Invalidation, pending checks and lifecycle owners are forwarded to all eleven includes.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointDetailsFragmentBindingImpl extends AccessPointDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The three arrays run in parallel, so the i-th name, target index and layout resource
    // describe one include under view 0. Indices 3 and 4 both come from
    // notification_firmware_download, yet each gets its own binding object.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_board_replacement_needed", "notification_access_point_clean_device", "notification_firmware_download", "notification_firmware_download", "notification_access_point_firmware_update_available_enduser", "notification_access_point_has_pending_objects", "notification_access_point_in_maintenance", "notification_access_point_missing_device", "notification_access_point_not_paired", "notification_device_firmware_update_available", "notification_device_esim_expiration"},
        new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {R.layout.notification_access_point_board_replacement_needed, R.layout.notification_access_point_clean_device, R.layout.notification_firmware_download, R.layout.notification_firmware_download, R.layout.notification_access_point_firmware_update_available_enduser, R.layout.notification_access_point_has_pending_objects, R.layout.notification_access_point_in_maintenance, R.layout.notification_access_point_missing_device, R.layout.notification_access_point_not_paired, R.layout.notification_device_firmware_update_available, R.layout.notification_device_esim_expiration});
    // Views with these ids land in fixed slots 12 to 18. The constructor casts each slot to a view
    // type, so a slot number here and its cast there must agree.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 12);
    sViewsWithIds.put(R.id.gallery_preview_fragment, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 15);
    sViewsWithIds.put(R.id.tabs, 16);
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 17);
    sViewsWithIds.put(R.id.view_tabs_separator, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private AccessPointDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields: slot 0, the view model. The casts take slots 12
    // and 13 first, then includes 1 to 11, then 14 to 18, so the argument order differs from the
    // slot order.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[12]
      , (android.widget.FrameLayout) bindings[13]
      , (com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding) bindings[1]
      , (com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding) bindings[2]
      , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[3]
      , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[4]
      , (com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableEnduserBinding) bindings[5]
      , (com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding) bindings[6]
      , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[7]
      , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[8]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[9]
      , (com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding) bindings[10]
      , (com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
      , (com.google.android.material.tabs.TabLayout) bindings[16]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[17]
      , (android.view.View) bindings[18]
      );
    // The id-less root is kept only here, and clearing its tag removes the marker mapBindings used
    // to find it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each include is registered as contained by this binding, so a rebind a child requests is
    // routed through this parent.
    setContainedBinding(this.layoutAccessPointBoardReplacementNeeded);
    setContainedBinding(this.layoutAccessPointCleanDevice);
    setContainedBinding(this.layoutAccessPointFirmwareDownloadAccessPoint);
    setContainedBinding(this.layoutAccessPointFirmwareDownloadDevice);
    setContainedBinding(this.layoutAccessPointFirmwareUpdateAvailable);
    setContainedBinding(this.layoutAccessPointHasPendingObjects);
    setContainedBinding(this.layoutAccessPointInMaintenance);
    setContainedBinding(this.layoutAccessPointMissingDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setContainedBinding(this.layoutDeviceFirmwareUpdateAvailable);
    setContainedBinding(this.layoutNotificationDeviceEsimExpiration);
    // invalidateAll must come after the include fields are assigned by super, because it calls
    // invalidateAll on each of them.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning 0x2, not OR-ing it, drops any pending 0x1. That loses nothing, since 0x2 alone
    // passes the 0x3 test in executeBindings and resends the view model.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Children are invalidated only after this binding's lock is released, so this monitor is not
    // held while a child takes its own.
    layoutAccessPointBoardReplacementNeeded.invalidateAll();
    layoutAccessPointCleanDevice.invalidateAll();
    layoutAccessPointFirmwareDownloadAccessPoint.invalidateAll();
    layoutAccessPointFirmwareDownloadDevice.invalidateAll();
    layoutAccessPointFirmwareUpdateAvailable.invalidateAll();
    layoutAccessPointHasPendingObjects.invalidateAll();
    layoutAccessPointInMaintenance.invalidateAll();
    layoutAccessPointMissingDevice.invalidateAll();
    layoutAccessPointNotPaired.invalidateAll();
    layoutDeviceFirmwareUpdateAvailable.invalidateAll();
    layoutNotificationDeviceEsimExpiration.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked under the lock first. Only when they are zero are the includes asked,
    // in order, stopping at the first one with work pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutAccessPointBoardReplacementNeeded.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointCleanDevice.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointFirmwareDownloadAccessPoint.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointFirmwareDownloadDevice.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointFirmwareUpdateAvailable.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointHasPendingObjects.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointInMaintenance.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointMissingDevice.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
      return true;
    }
    if (layoutDeviceFirmwareUpdateAvailable.hasPendingBindings()) {
      return true;
    }
    if (layoutNotificationDeviceEsimExpiration.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the only id accepted. Any other id leaves the binding untouched and returns false, so
    // the caller can tell the value was not applied.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel ViewModel) {
    // Registers this object as local field 0, so its property changes arrive at onFieldChange case
    // 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model dirty. Observers of this binding are then told id 831 changed
      // before the rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Every include is given the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointBoardReplacementNeeded.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointCleanDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadAccessPoint.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareUpdateAvailable.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointHasPendingObjects.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutDeviceFirmwareUpdateAvailable.setLifecycleOwner(lifecycleOwner);
    layoutNotificationDeviceEsimExpiration.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel ViewModel, int fieldId) {
    // Every property change on the view model marks bit 0x1, whatever fieldId it carries, and
    // returning true tells the base class to schedule a rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a change arriving mid-bind sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel viewModel = mViewModel;
    // The mask covers both bits. After setViewModel the flags are 0x1 and 0x1 & 0x3 = 1; after
    // invalidateAll they are 0x2 and 0x2 & 0x3 = 2. Either way, these three includes receive the
    // current view model, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      layoutAccessPointBoardReplacementNeeded.setViewModel(viewModel);
      layoutAccessPointMissingDevice.setViewModel(viewModel);
      layoutAccessPointNotPaired.setViewModel(viewModel);
    }
    // Each include's pending bindings run here, synchronously, whether or not this binding's own
    // flags were set.
    executeBindingsOn(layoutAccessPointBoardReplacementNeeded);
    executeBindingsOn(layoutAccessPointCleanDevice);
    executeBindingsOn(layoutAccessPointFirmwareDownloadAccessPoint);
    executeBindingsOn(layoutAccessPointFirmwareDownloadDevice);
    executeBindingsOn(layoutAccessPointFirmwareUpdateAvailable);
    executeBindingsOn(layoutAccessPointHasPendingObjects);
    executeBindingsOn(layoutAccessPointInMaintenance);
    executeBindingsOn(layoutAccessPointMissingDevice);
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutDeviceFirmwareUpdateAvailable);
    executeBindingsOn(layoutNotificationDeviceEsimExpiration);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
