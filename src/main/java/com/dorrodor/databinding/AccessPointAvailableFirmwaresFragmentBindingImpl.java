/*
 * Connects the firmware fragment layout to its view model, showing the button that updates
 * everything only when the model reports more than zero available firmware updates. Two dirty bits
 * drive rebinding: 0x1 for a new or changed view model and 0x2 for a full invalidation.
 * executeBindings reapplies the visibility when either bit is set. The three included notification
 * bindings are tied to this one, which passes invalidation, pending checks, the lifecycle owner
 * and binding runs on to them.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointAvailableFirmwaresFragmentBindingImpl extends AccessPointAvailableFirmwaresFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots. Slot 0 is the root, slots 1 to 3 are the included notification
    // layouts placed inside the root, and slots 4 to 7 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"notification_firmware_download", "notification_access_point_firmware_planned_update_installer", "notification_access_point_in_maintenance"},
        new int[] {1, 2, 3},
        new int[] {R.layout.notification_firmware_download, R.layout.notification_access_point_firmware_planned_update_installer, R.layout.notification_access_point_in_maintenance});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_update_all, 4);
    sViewsWithIds.put(R.id.empty_collection, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointAvailableFirmwaresFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AccessPointAvailableFirmwaresFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field, slot 0, which setViewModel fills through updateRegistration.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[5]
      , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[1]
      , (com.dorrodor.databinding.NotificationAccessPointFirmwarePlannedUpdateInstallerBinding) bindings[2]
      , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties each include to this binding as its parent.
    setContainedBinding(this.layoutAccessPointFirmwareDownloadAccessPoint);
    setContainedBinding(this.layoutAccessPointFirmwarePlannedUpdate);
    setContainedBinding(this.layoutAccessPointInMaintenance);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x2 bit, which clears a pending 0x1. executeBindings still reapplies the
      // visibility because it tests both bits.
      mDirtyFlags = 0x2L;
    }
    layoutAccessPointFirmwareDownloadAccessPoint.invalidateAll();
    layoutAccessPointFirmwarePlannedUpdate.invalidateAll();
    layoutAccessPointInMaintenance.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The root counts as pending if any include still has work, even when its own flags are zero.
    if (layoutAccessPointFirmwareDownloadAccessPoint.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointFirmwarePlannedUpdate.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointInMaintenance.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 831 is accepted: it routes to setViewModel and returns true, while any
    // other id returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel ViewModel) {
    // Moves the change listener from the old model to the new one, or removes it when null is
    // passed.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the model changed, under the same id that setVariable
    // accepts.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadAccessPoint.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwarePlannedUpdate.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the view model registered in setViewModel.
        return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change on the model, whatever its fieldId, marks 0x1 and returns true so that a
   * rebind is requested.
   */
  private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel ViewModel, int fieldId) {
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
    com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel viewModel = mViewModel;
    // Mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so
    // the visibility is recomputed. A null model or a count of 0 gives GONE, which also frees the
    // button's space, while a count of 3 gives VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.availableFirmwareUpdatesCount > 0 ? View.VISIBLE : View.GONE
      this.buttonUpdateAll.setVisibility(viewModel != null && viewModel.getAvailableFirmwareUpdatesCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // Runs each include's bindings right after the root's own.
    executeBindingsOn(layoutAccessPointFirmwareDownloadAccessPoint);
    executeBindingsOn(layoutAccessPointFirmwarePlannedUpdate);
    executeBindingsOn(layoutAccessPointInMaintenance);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
