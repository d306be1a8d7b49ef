package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AutomationSystemDeviceInfoBindingImpl extends AutomationSystemDeviceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"notification_device_firmware_update_available"},
        new int[] {1},
        new int[] {R.layout.notification_device_firmware_update_available});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_container, 2);
    sViewsWithIds.put(R.id.manufacture, 3);
    sViewsWithIds.put(R.id.model, 4);
    sViewsWithIds.put(R.id.software, 5);
    sViewsWithIds.put(R.id.uuid, 6);
    sViewsWithIds.put(R.id.view_tag, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AutomationSystemDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AutomationSystemDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[2]
      , (com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[6]
      , (com.dorrodor.common.view.components.RoundedTextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.layoutDeviceFirmwareUpdateAvailable);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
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
    if (layoutDeviceFirmwareUpdateAvailable.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel ViewModel) {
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
    layoutDeviceFirmwareUpdateAvailable.setLifecycleOwner(lifecycleOwner);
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
    com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel viewModel = mViewModel;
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
