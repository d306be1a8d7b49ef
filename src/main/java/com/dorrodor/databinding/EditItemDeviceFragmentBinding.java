/*
 * Base binding for the device edit screen. It holds the views that screen code reaches directly,
 * the two included bindings for the network set-up and SIM blocks, and the
 * DeviceEditItemViewModel. A subclass fills these in and performs the binding. The static inflate
 * and bind methods create it for edit_item_device_fragment with the default binding component.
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
 * Binding for edit_item_device_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class EditItemDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonHistoryFirmware;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonReplace;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonResetApn;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonResetBroker;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonSaveNetwork;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonUpdateFirmware;

  /**
   * Included layouts arrive as whole bindings, so their own views and variables are reached
   * through them.
   */
  @NonNull
  public final com.dorrodor.databinding.NetworkSetupViewBinding viewNetworkSetup;

  @NonNull
  public final com.dorrodor.databinding.SimManagementViewBinding viewSimManagement;

  /**
   * Read by getViewModel; it is set only through the subclass's setViewModel.
   */
  @Bindable
  protected com.dorrodor.edititem.device.DeviceEditItemViewModel mViewModel;

  /**
   * Stores views the subclass has already found. _localFieldCount is how many observed objects the
   * subclass tracks.
   */
  protected EditItemDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth, com.dorrodor.common.view.components.RaisedButton buttonHistoryFirmware, com.dorrodor.common.view.components.RaisedButton buttonReplace, com.dorrodor.common.view.components.RaisedButton buttonResetApn, com.dorrodor.common.view.components.RaisedButton buttonResetBroker, com.dorrodor.common.view.components.RaisedButton buttonSaveNetwork, com.dorrodor.common.view.components.RaisedButton buttonUpdateFirmware, com.dorrodor.databinding.NetworkSetupViewBinding viewNetworkSetup, com.dorrodor.databinding.SimManagementViewBinding viewSimManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBluetooth = buttonBluetooth;
    this.buttonHistoryFirmware = buttonHistoryFirmware;
    this.buttonReplace = buttonReplace;
    this.buttonResetApn = buttonResetApn;
    this.buttonResetBroker = buttonResetBroker;
    this.buttonSaveNetwork = buttonSaveNetwork;
    this.buttonUpdateFirmware = buttonUpdateFirmware;
    this.viewNetworkSetup = viewNetworkSetup;
    this.viewSimManagement = viewSimManagement;
  }

  /**
   * Implemented by the subclass, which also records the change and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.edititem.device.DeviceEditItemViewModel viewModel);

  @Nullable
  public com.dorrodor.edititem.device.DeviceEditItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and returns its binding. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static EditItemDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditItemDeviceFragmentBinding>inflateInternal(inflater, R.layout.edit_item_device_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the root view itself.
   */
  @NonNull
  public static EditItemDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from this layout; the cast fails if the view came from another
   * layout.
   */
  public static EditItemDeviceFragmentBinding bind(@NonNull View view) {
    return (EditItemDeviceFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_item_device_fragment);
  }
}
