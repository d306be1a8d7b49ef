/*
 * Base type for the ble_device_network_info_preview binding. It exposes the swipe refresh layout
 * as a public field and stores the NetworkSetupViewModel that the layout reads. Instances come
 * from the static inflate methods or from bind on an existing view. A subclass implements
 * setViewModel and the view updates.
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
 * Binding for ble_device_network_info_preview: its views that the code reads and the variables that it sets.
 */
public abstract class BleDeviceNetworkInfoPreviewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found. Callers reach the swipe refresh
   * layout through this field.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the view model the layout reads, null until setViewModel is first called.
   */
  @Bindable
  protected com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel mViewModel;

  /**
   * The subclass finds the swipe refresh layout and passes it here, so the field is set before any
   * other subclass code runs.
   */
  protected BleDeviceNetworkInfoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel);

  @Nullable
  public com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default DataBindingComponent and adds the result to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static BleDeviceNetworkInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BleDeviceNetworkInfoPreviewBinding>inflateInternal(inflater, R.layout.ble_device_network_info_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static BleDeviceNetworkInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds to a view already inflated from ble_device_network_info_preview.
   */
  public static BleDeviceNetworkInfoPreviewBinding bind(@NonNull View view) {
    return (BleDeviceNetworkInfoPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ble_device_network_info_preview);
  }
}
