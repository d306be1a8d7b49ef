/*
 * Binds one variant of the installer access point details screen: the constructor finds 33 views
 * and included layouts once, and afterwards the class only reacts to dirty bits. It registers
 * fifteen included notification and warranty bindings as children and keeps one TextView showing
 * the view model's device name. mDirtyFlags, guarded by synchronizing on this, is the shared
 * state: setViewModel, onChangeViewModel and invalidateAll set bits, and executeBindings takes and
 * clears them, updates the text, then runs each child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out to the same fifteen children.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * The typed view fields, mViewModel and the child binding fields come from the abstract parent;
 * this class fills and drives them.
 */
public class AccessPointDetailsInstallerFragmentBindingSw600dpImpl extends AccessPointDetailsInstallerFragmentBinding {

  /**
   * Describes the fifteen include tags under slot 0, the root: their names, the slots 2 to 16 they
   * fill, and the layout each child binding is built from. notification_firmware_download is
   * listed twice, at slots 4 and 5, so two separate child bindings come from one layout. The three
   * arrays must keep the same length and order.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots 17 to 32 so mapBindings can store views that carry no binding
   * expression. Slots 0 and 1 appear in neither table; they hold the root and the device name
   * TextView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 33 is the total slot count, 0 through 32, and must equal the size given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(33);
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_board_replacement_needed", "notification_access_point_clean_device", "notification_firmware_download", "notification_firmware_download", "notification_access_point_firmware_update_available", "notification_access_point_has_pending_objects", "notification_access_point_in_maintenance", "notification_access_point_generic", "notification_access_point_missing_component_pictures", "notification_access_point_missing_device", "notification_access_point_not_paired", "notification_not_paired_with_end_user", "notification_device_firmware_update_available", "notification_device_esim_expiration", "access_point_warranty_installer"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
        new int[] {R.layout.notification_access_point_board_replacement_needed, R.layout.notification_access_point_clean_device, R.layout.notification_firmware_download, R.layout.notification_firmware_download, R.layout.notification_access_point_firmware_update_available, R.layout.notification_access_point_has_pending_objects, R.layout.notification_access_point_in_maintenance, R.layout.notification_access_point_generic, R.layout.notification_access_point_missing_component_pictures, R.layout.notification_access_point_missing_device, R.layout.notification_access_point_not_paired, R.layout.notification_not_paired_with_end_user, R.layout.notification_device_firmware_update_available, R.layout.notification_device_esim_expiration, R.layout.access_point_warranty_installer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_device, 17);
    sViewsWithIds.put(R.id.button_site, 18);
    sViewsWithIds.put(R.id.mapView, 19);
    sViewsWithIds.put(R.id.overlay, 20);
    sViewsWithIds.put(R.id.support_speed_dial, 21);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 22);
    sViewsWithIds.put(R.id.text_view_accordion0, 23);
    sViewsWithIds.put(R.id.text_view_accordion1, 24);
    sViewsWithIds.put(R.id.text_view_accordion2, 25);
    sViewsWithIds.put(R.id.text_view_call, 26);
    sViewsWithIds.put(R.id.text_view_email, 27);
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 28);
    sViewsWithIds.put(R.id.text_view_navigate, 29);
    sViewsWithIds.put(R.id.view_accordion0, 30);
    sViewsWithIds.put(R.id.view_accordion1, 31);
    sViewsWithIds.put(R.id.view_accordion2, 32);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 1, the only view this class writes to: executeBindings sets its text from
   * getDeviceName().
   */
  @NonNull
  private final android.widget.TextView mboundView100;

  /**
   * mapBindings walks root once and fills a 33-element array from the two tables; the private
   * constructor then unpacks it. A view of another type than expected throws ClassCastException at
   * the casts.
   */
  public AccessPointDetailsInstallerFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  /**
   * The 1 passed to the parent is the number of observable slots; slot 0 holds the view model for
   * setViewModel and onFieldChange. Casts follow the parent's parameter order rather than slot
   * order, hence indices 17, 18, then 2 onward.
   */
  private AccessPointDetailsInstallerFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[17]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[18]
      , (com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding) bindings[2]
      , (com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding) bindings[3]
      , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[4]
      , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[5]
      , (com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableBinding) bindings[6]
      , (com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding) bindings[7]
      , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[8]
      , (com.dorrodor.databinding.NotificationAccessPointGenericBinding) bindings[9]
      , (com.dorrodor.databinding.NotificationAccessPointMissingComponentPicturesBinding) bindings[10]
      , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[11]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[12]
      , (com.dorrodor.databinding.NotificationNotPairedWithEndUserBinding) bindings[13]
      , (com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding) bindings[14]
      , (com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding) bindings[15]
      , (com.google.android.gms.maps.MapView) bindings[19]
      , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[20]
      , (com.dorrodor.databinding.AccessPointWarrantyInstallerBinding) bindings[16]
      , (com.leinardi.android.speeddial.SpeedDialView) bindings[21]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[23]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[24]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[25]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[26]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[27]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[28]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[29]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[30]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[31]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[32]
      );
    // Clearing the tags removes the markers by which the views at slots 0 and 1 were located for
    // mapBindings.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    // Ties each child binding, already stored by the parent constructor from slots 2 to 16, to
    // this binding so the children are rebound as part of this one.
    setContainedBinding(this.layoutAccessPointBoardReplacementNeeded);
    setContainedBinding(this.layoutAccessPointCleanDevice);
    setContainedBinding(this.layoutAccessPointFirmwareDownloadAccessPoint);
    setContainedBinding(this.layoutAccessPointFirmwareDownloadDevice);
    setContainedBinding(this.layoutAccessPointFirmwareUpdateAvailable);
    setContainedBinding(this.layoutAccessPointHasPendingObjects);
    setContainedBinding(this.layoutAccessPointInMaintenance);
    setContainedBinding(this.layoutAccessPointLastActiveNotification);
    setContainedBinding(this.layoutAccessPointMissingComponentPictures);
    setContainedBinding(this.layoutAccessPointMissingDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setContainedBinding(this.layoutAccessPointNotPairedWithEndUser);
    setContainedBinding(this.layoutDeviceFirmwareUpdateAvailable);
    setContainedBinding(this.layoutNotificationDeviceEsimExpiration);
    setContainedBinding(this.shortcuts);
    // Attaches this binding to root, which is how DataBindingUtil finds the binding for the view
    // later; invalidateAll comes last because it needs every child in place.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigning, not OR-ing, 0x2 replaces any pending bits with the invalidate-all flag; the 0x3
   * mask in executeBindings still catches it, so the text is rewritten even if no view model was
   * ever set. Children are invalidated before requestRebind so the scheduled pass covers them.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    layoutAccessPointBoardReplacementNeeded.invalidateAll();
    layoutAccessPointCleanDevice.invalidateAll();
    layoutAccessPointFirmwareDownloadAccessPoint.invalidateAll();
    layoutAccessPointFirmwareDownloadDevice.invalidateAll();
    layoutAccessPointFirmwareUpdateAvailable.invalidateAll();
    layoutAccessPointHasPendingObjects.invalidateAll();
    layoutAccessPointInMaintenance.invalidateAll();
    layoutAccessPointLastActiveNotification.invalidateAll();
    layoutAccessPointMissingComponentPictures.invalidateAll();
    layoutAccessPointMissingDevice.invalidateAll();
    layoutAccessPointNotPaired.invalidateAll();
    layoutAccessPointNotPairedWithEndUser.invalidateAll();
    layoutDeviceFirmwareUpdateAvailable.invalidateAll();
    layoutNotificationDeviceEsimExpiration.invalidateAll();
    shortcuts.invalidateAll();
    requestRebind();
  }

  /**
   * Checks the local bits under the lock, then each child in turn, stopping at the first true;
   * returns false only when all sixteen report nothing pending.
   */
  @Override
  public boolean hasPendingBindings() {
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
    if (layoutAccessPointLastActiveNotification.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointMissingComponentPictures.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointMissingDevice.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointNotPairedWithEndUser.hasPendingBindings()) {
      return true;
    }
    if (layoutDeviceFirmwareUpdateAvailable.hasPendingBindings()) {
      return true;
    }
    if (layoutNotificationDeviceEsimExpiration.hasPendingBindings()) {
      return true;
    }
    if (shortcuts.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * 831 routes to setViewModel and returns true; any other id changes nothing and returns false,
   * telling the caller the variable is not in this layout. An object of another class throws
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * updateRegistration(0, ...) moves the listener in slot 0 from the old view model to the new
   * one, or just drops it for null, so later property changes arrive at onFieldChange. Bit 0x1 is
   * set under the lock before requestRebind so the scheduled pass sees it.
   */
  public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  /**
   * Sets the owner here and then on each child, so LiveData in the included layouts follows the
   * same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointBoardReplacementNeeded.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointCleanDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadAccessPoint.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareUpdateAvailable.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointHasPendingObjects.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointLastActiveNotification.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointMissingComponentPictures.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPairedWithEndUser.setLifecycleOwner(lifecycleOwner);
    layoutDeviceFirmwareUpdateAvailable.setLifecycleOwner(lifecycleOwner);
    layoutNotificationDeviceEsimExpiration.setLifecycleOwner(lifecycleOwner);
    shortcuts.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId 0 is the view model slot registered in setViewModel; true asks for a rebind, and
   * any other id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId is ignored: any property change marks the whole view model dirty and re-reads the
   * device name.
   */
  private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  /**
   * Copying and zeroing the flags in one locked step means a change arriving while views update
   * sets fresh bits and brings another pass, instead of being wiped. Children run even when no
   * local bit was set, since each checks its own flags.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel = mViewModel;
    // For example, flags 0x1 after setViewModel give 0x1 & 0x3 = 1 and 0x2 after invalidateAll
    // gives 2, so both update the text, while 0 skips it. A null view model passes null as the
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.deviceName
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getDeviceName() : null);
    }
    executeBindingsOn(layoutAccessPointBoardReplacementNeeded);
    executeBindingsOn(layoutAccessPointCleanDevice);
    executeBindingsOn(layoutAccessPointFirmwareDownloadAccessPoint);
    executeBindingsOn(layoutAccessPointFirmwareDownloadDevice);
    executeBindingsOn(layoutAccessPointFirmwareUpdateAvailable);
    executeBindingsOn(layoutAccessPointHasPendingObjects);
    executeBindingsOn(layoutAccessPointInMaintenance);
    executeBindingsOn(layoutAccessPointLastActiveNotification);
    executeBindingsOn(layoutAccessPointMissingComponentPictures);
    executeBindingsOn(layoutAccessPointMissingDevice);
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutAccessPointNotPairedWithEndUser);
    executeBindingsOn(layoutDeviceFirmwareUpdateAvailable);
    executeBindingsOn(layoutNotificationDeviceEsimExpiration);
    executeBindingsOn(shortcuts);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
