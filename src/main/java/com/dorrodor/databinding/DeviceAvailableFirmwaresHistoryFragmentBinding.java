/*
 * Declares the binding for the available-firmwares history layout. It holds an empty-state image,
 * a recycler view and a swipe-refresh layout, plus a bindable view model. A concrete subclass
 * supplies setViewModel, and the static inflate and bind methods build or attach an instance for
 * this layout with the default binding component.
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
 * Binding for device_available_firmwares_history_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class DeviceAvailableFirmwaresHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.ReColorImageView imageViewEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until setViewModel in the subclass stores one; getViewModel returns it as is.
   */
  @Bindable
  protected com.dorrodor.edititem.device.firmware.DeviceAvailableFirmwaresViewModel mViewModel;

  /**
   * The views arrive already cast from the bindings array built by the subclass. _localFieldCount
   * tells the base class how many observed objects to track.
   */
  protected DeviceAvailableFirmwaresHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.ReColorImageView imageViewEmpty, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewEmpty = imageViewEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.edititem.device.firmware.DeviceAvailableFirmwaresViewModel viewModel);

  @Nullable
  public com.dorrodor.edititem.device.firmware.DeviceAvailableFirmwaresViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceAvailableFirmwaresHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and returns its binding. root gives layout parameters, and attachToRoot
    // decides whether the new view is added to it.
    return ViewDataBinding.<DeviceAvailableFirmwaresHistoryFragmentBinding>inflateInternal(inflater, R.layout.device_available_firmwares_history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceAvailableFirmwaresHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static DeviceAvailableFirmwaresHistoryFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DeviceAvailableFirmwaresHistoryFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_available_firmwares_history_fragment);
  }
}
