package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for select_device_fragment: its views that the code reads.
 */
public abstract class SelectDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchBluetooth;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewBluetooth;

  protected SelectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.SwitchCompat switchBluetooth, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewBluetooth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.switchBluetooth = switchBluetooth;
    this.textViewBluetooth = textViewBluetooth;
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectDeviceFragmentBinding>inflateInternal(inflater, R.layout.select_device_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectDeviceFragmentBinding>inflateInternal(inflater, R.layout.select_device_fragment, null, false, component);
  }

  public static SelectDeviceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDeviceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectDeviceFragmentBinding)bind(component, view, R.layout.select_device_fragment);
  }
}
