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
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_board_replacement_needed", "notification_firmware_download", "notification_access_point_in_maintenance", "notification_access_point_missing_device", "notification_access_point_not_paired", "notification_device_firmware_update_available"},
        new int[] {1, 2, 3, 4, 5, 6},
        new int[] {R.layout.notification_access_point_board_replacement_needed, R.layout.notification_firmware_download, R.layout.notification_access_point_in_maintenance, R.layout.notification_access_point_missing_device, R.layout.notification_access_point_not_paired, R.layout.notification_device_firmware_update_available});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 7);
    sViewsWithIds.put(R.id.gallery_preview_fragment, 8);
    sViewsWithIds.put(R.id.layout_access_point_clean_device, 9);
    sViewsWithIds.put(R.id.layout_access_point_firmware_download_access_point, 10);
    sViewsWithIds.put(R.id.layout_access_point_firmware_update_available, 11);
    sViewsWithIds.put(R.id.layout_access_point_has_pending_objects, 12);
    sViewsWithIds.put(R.id.layout_notification_device_esim_expiration, 13);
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
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[8]
      , (com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[2]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[3]
      , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[4]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[5]
      , (com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding) bindings[6]
      , (android.widget.LinearLayout) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
      , (com.google.android.material.tabs.TabLayout) bindings[16]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[17]
      , (android.view.View) bindings[18]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.layoutAccessPointBoardReplacementNeeded);
    setContainedBinding(this.layoutAccessPointFirmwareDownloadDevice);
    setContainedBinding(this.layoutAccessPointInMaintenance);
    setContainedBinding(this.layoutAccessPointMissingDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setContainedBinding(this.layoutDeviceFirmwareUpdateAvailable);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    layoutAccessPointBoardReplacementNeeded.invalidateAll();
    layoutAccessPointFirmwareDownloadDevice.invalidateAll();
    layoutAccessPointInMaintenance.invalidateAll();
    layoutAccessPointMissingDevice.invalidateAll();
    layoutAccessPointNotPaired.invalidateAll();
    layoutDeviceFirmwareUpdateAvailable.invalidateAll();
    requestRebind();
  }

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
    if (layoutAccessPointFirmwareDownloadDevice.hasPendingBindings()) {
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointBoardReplacementNeeded.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutDeviceFirmwareUpdateAvailable.setLifecycleOwner(lifecycleOwner);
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
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel viewModel = mViewModel;
    executeBindingsOn(layoutAccessPointBoardReplacementNeeded);
    executeBindingsOn(layoutAccessPointFirmwareDownloadDevice);
    executeBindingsOn(layoutAccessPointInMaintenance);
    executeBindingsOn(layoutAccessPointMissingDevice);
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutDeviceFirmwareUpdateAvailable);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
