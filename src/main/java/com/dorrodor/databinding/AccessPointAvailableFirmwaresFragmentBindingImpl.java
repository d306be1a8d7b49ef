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
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_firmware_planned_update_installer", "notification_access_point_in_maintenance"},
        new int[] {1, 2},
        new int[] {R.layout.notification_access_point_firmware_planned_update_installer, R.layout.notification_access_point_in_maintenance});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_update_all, 3);
    sViewsWithIds.put(R.id.layout_access_point_firmware_download_access_point, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointAvailableFirmwaresFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AccessPointAvailableFirmwaresFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (com.dorrodor.databinding.NotificationAccessPointFirmwarePlannedUpdateInstallerBinding) bindings[1]
      , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.layoutAccessPointFirmwarePlannedUpdate);
    setContainedBinding(this.layoutAccessPointInMaintenance);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwarePlannedUpdate.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutAccessPointFirmwarePlannedUpdate);
    executeBindingsOn(layoutAccessPointInMaintenance);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
