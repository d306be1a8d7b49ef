/*
 * Implements the end-user installation binding, which owns four nested bindings for included
 * layouts. The constructor maps thirteen slots, links the nested bindings with setContainedBinding
 * and invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all four nested bindings, so they stay in step with this one.
 * Its own views are bound from the view model whenever bit 0x1 (view model set or changed) or bit
 * 0x2 (full invalidation) is dirty, and the nested bindings then run their own passes.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class InstallForEnduserFragmentBindingImpl extends InstallForEnduserFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 slots: slot 0 is the ScrollView root, slots 1 to 6 are named views and nested bindings, 7
    // to 9 are the containers of the includes, 10 is the device preview binding, and 11 and 12 are
    // two TextViews.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // Each setIncludes call names the container slot, then gives parallel arrays: included layout
    // names, the slots their bindings go into, and their layout ids. Slot 7 holds two includes,
    // bound into slots 10 and 4.
    sIncludes.setIncludes(7, 
        new String[] {"ble_device_info_preview", "sim_management_view"},
        new int[] {10, 4},
        new int[] {R.layout.ble_device_info_preview, R.layout.sim_management_view});
    sIncludes.setIncludes(8, 
        new String[] {"install_access_points_box"},
        new int[] {2},
        new int[] {R.layout.install_access_points_box});
    sIncludes.setIncludes(9, 
        new String[] {"network_setup_view"},
        new int[] {3},
        new int[] {R.layout.network_setup_view});
    // Only the two buttons need an id lookup; the other views fill their slots without an entry
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_bluetooth, 5);
    sViewsWithIds.put(R.id.button_go_to_dashboard, 6);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.LinearLayout mboundView9;
  /**
   * Kept private, unlike the other nested bindings; it receives the whole view model through
   * setData.
   */
  @NonNull
  private final com.dorrodor.databinding.BleDeviceInfoPreviewBinding viewDeviceInfo;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.TextView mboundView12;

  public InstallForEnduserFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private InstallForEnduserFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, the view model.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.InstallAccessPointsBoxBinding) bindings[2]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (com.dorrodor.databinding.NetworkSetupViewBinding) bindings[3]
      , (com.dorrodor.databinding.SimManagementViewBinding) bindings[4]
      );
    this.layoutDevice.setTag(null);
    this.layoutReport.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView9 = (android.widget.LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.viewDeviceInfo = (com.dorrodor.databinding.BleDeviceInfoPreviewBinding) bindings[10];
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    // Links each nested binding to this one, so a rebind request from any of them is routed here
    // and served by the executeBindingsOn calls at the end of executeBindings.
    setContainedBinding(this.viewDeviceInfo);
    setContainedBinding(this.boxJustInstalled);
    setContainedBinding(this.viewNetworkSetup);
    setContainedBinding(this.viewSimManagement);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Each nested binding is marked dirty too, so the first pass and any full refresh redraw all
    // included layouts.
    viewDeviceInfo.invalidateAll();
    boxJustInstalled.invalidateAll();
    viewNetworkSetup.invalidateAll();
    viewSimManagement.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any nested binding counts. These are checked after this binding's own flags,
    // and the first hit returns true.
    if (viewDeviceInfo.hasPendingBindings()) {
      return true;
    }
    if (boxJustInstalled.hasPendingBindings()) {
      return true;
    }
    if (viewNetworkSetup.hasPendingBindings()) {
      return true;
    }
    if (viewSimManagement.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel ViewModel) {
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
    // Passed on to each nested binding, so all five bindings use the same owner.
    viewDeviceInfo.setLifecycleOwner(lifecycleOwner);
    boxJustInstalled.setLifecycleOwner(lifecycleOwner);
    viewNetworkSetup.setLifecycleOwner(lifecycleOwner);
    viewSimManagement.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Any property change of the view model, whatever its fieldId, sets bit 0x1, and every
      // view-model read in executeBindings runs again.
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
    com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel viewModel = mViewModel;
    // For example, setViewModel(null) sets 0x1, and 0x1 & 0x3 is not zero. Both texts then become
    // null, mboundView11 and mboundView12 become GONE, and the device preview still receives null
    // through setData.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.bluetoothStatusButtonText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getBluetoothStatusButtonText() : null);
      // the device read over Bluetooth (viewModel as its preview data) and its SIM (viewModel.simManagementViewModel);
      // viewModel.deviceSimError shows the SIM's error
      viewDeviceInfo.setData(viewModel);
      viewSimManagement.setViewModel(viewModel != null ? viewModel.getSimManagementViewModel() : null);
      // Visible only when a view model exists and getDeviceSimError returns true; otherwise GONE,
      // taking no space.
      this.mboundView11.setVisibility(viewModel != null && viewModel.getDeviceSimError() ? View.VISIBLE : View.GONE);
      // read viewModel.successfullyInstallationMessage, in the report
      String message = viewModel != null ? viewModel.getSuccessfullyInstallationMessage() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, message);
      // Hidden exactly when the message is null, so the report line appears only once the view
      // model provides one.
      this.mboundView12.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }
    // Nested passes run after this binding's own views are bound, so a nested binding that was
    // just handed new data binds it within this same call.
    executeBindingsOn(viewDeviceInfo);
    executeBindingsOn(boxJustInstalled);
    executeBindingsOn(viewNetworkSetup);
    executeBindingsOn(viewSimManagement);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
