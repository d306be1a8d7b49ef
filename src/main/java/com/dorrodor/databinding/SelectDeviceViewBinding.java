/*
 * Typed handle on the select_device_view layout, with one observed variable, a
 * SelectDeviceCardViewModel, and no views exposed by id. Instances come from inflate or bind with
 * the select_device_view layout and the default binding component, and SelectDeviceViewBindingImpl
 * supplies setViewModel.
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
 * Binding for select_device_view: its views that the code reads and the variables that it sets.
 */
public abstract class SelectDeviceViewBinding extends ViewDataBinding {
  /**
   * Written by setViewModel in the implementation and returned as is by getViewModel.
   */
  @Bindable
  protected com.dorrodor.addaccesspoint.viewmodel.SelectDeviceCardViewModel mViewModel;

  /**
   * The implementation passes 1 observable slot, for the card view model.
   */
  protected SelectDeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations register the view model for change callbacks as well as storing it.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.SelectDeviceCardViewModel viewModel);

  @Nullable
  public com.dorrodor.addaccesspoint.viewmodel.SelectDeviceCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectDeviceViewBinding>inflateInternal(inflater, R.layout.select_device_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  public static SelectDeviceViewBinding bind(@NonNull View view) {
    // The cast expects a view inflated from select_device_view.
    return (SelectDeviceViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_device_view);
  }
}
