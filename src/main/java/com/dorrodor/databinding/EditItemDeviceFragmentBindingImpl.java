/*
 * Drives the device edit screen binding. The constructor finds the views once. setViewModel, or a
 * change in the view model or its network set-up view model, sets a dirty bit and schedules a
 * rebind. executeBindings then writes the Bluetooth text, the firmware history button, the SIM
 * block's view model and the save-network button. There are two observed slots: 0 for the device
 * view model and 1 for its network set-up view model, which is registered again on each pass. The
 * included network and SIM bindings bind after this one's own pass.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EditItemDeviceFragmentBindingImpl extends EditItemDeviceFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots. The LinearLayout in slot 11 includes network_setup_view and
    // sim_management_view, which become bindings in slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(11, 
        new String[] {"network_setup_view", "sim_management_view"},
        new int[] {2, 3},
        new int[] {R.layout.network_setup_view, R.layout.sim_management_view});
    // Maps the seven buttons' ids to slots 4 to 10; slots 0, 1 and 11 are views held only by this
    // class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_bluetooth, 4);
    sViewsWithIds.put(R.id.button_history_firmware, 5);
    sViewsWithIds.put(R.id.button_replace, 6);
    sViewsWithIds.put(R.id.button_reset_apn, 7);
    sViewsWithIds.put(R.id.button_reset_broker, 8);
    sViewsWithIds.put(R.id.button_save_network, 9);
    sViewsWithIds.put(R.id.button_update_firmware, 10);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.LinearLayout mboundView11;

  public EditItemDeviceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private EditItemDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: the view model and its network set-up view model.
    super(bindingComponent, root, 2
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[8]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[9]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[10]
      , (com.dorrodor.databinding.NetworkSetupViewBinding) bindings[2]
      , (com.dorrodor.databinding.SimManagementViewBinding) bindings[3]
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView11 = (android.widget.LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    setContainedBinding(this.viewNetworkSetup);
    setContainedBinding(this.viewSimManagement);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x2 is set, and the bind block also accepts it, so the first pass runs even before
      // any view model is set.
      mDirtyFlags = 0x2L;
    }
    // The included bindings keep their own bits and are invalidated separately.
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
    // Any id but 831 is refused with false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.edititem.device.DeviceEditItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.edititem.device.DeviceEditItemViewModel ViewModel) {
    // Moves observed slot 0 to the new view model; slot 1 is updated only in executeBindings.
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
    viewNetworkSetup.setLifecycleOwner(lifecycleOwner);
    viewSimManagement.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Both slots set the same bit 0x1, so a change in the view model or in its network set-up view
    // model causes the same full re-read.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.edititem.device.DeviceEditItemViewModel) object, fieldId);
      case 1 :
        return onChangeViewModel(null, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.edititem.device.DeviceEditItemViewModel ViewModel, int fieldId) {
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
    com.dorrodor.edititem.device.DeviceEditItemViewModel viewModel = mViewModel;
    // Runs on either bit, even with no view model. In that case the text is cleared, the firmware
    // history and save-network buttons are hidden, and the SIM block gets null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.bluetoothStatusButtonText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getBluetoothStatusButtonText() : null);
      // read viewModel.isMoreFirmwareVisibile(): the other firmwares that the device may take
      this.buttonHistoryFirmware.setVisibility(viewModel != null && viewModel.isMoreFirmwareVisibile() ? View.VISIBLE : View.GONE);
      // the SIM block shows viewModel.simManagementViewModel
      viewSimManagement.setViewModel(viewModel != null ? viewModel.getSimManagementViewModel() : null);
      // read viewModel.deviceNetworkSetupViewModel's buttonSaveNetworkLabel, saveWifiButtonEnabled and configurable:
      // saving (or, on a mobile network, checking) is offered in a mode with a network, once the set-up is valid
      com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel network = viewModel != null ? viewModel.getDeviceNetworkSetupViewModel() : null;
      // Observes the current network set-up view model in slot 1, replacing any earlier one, so
      // its changes reach onFieldChange; null ends that observation.
      updateRegistration(1, network);
      // Label and enabled state change only when a network view model exists; without one they
      // keep their last values and only visibility changes.
      if (network != null) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSaveNetwork, network.getButtonSaveNetworkLabel());
        this.buttonSaveNetwork.setEnabled(network.isSaveWifiButtonEnabled());
      }
      this.buttonSaveNetwork.setVisibility(network != null && network.isConfigurable() ? View.VISIBLE : View.GONE);
    }
    // Included bindings bind after this pass, so the SIM block uses the view model just set above.
    executeBindingsOn(viewNetworkSetup);
    executeBindingsOn(viewSimManagement);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel, viewModel.deviceNetworkSetupViewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
