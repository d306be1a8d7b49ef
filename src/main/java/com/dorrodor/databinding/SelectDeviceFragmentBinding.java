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
    return ViewDataBinding.<SelectDeviceFragmentBinding>inflateInternal(inflater, R.layout.select_device_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectDeviceFragmentBinding bind(@NonNull View view) {
    return (SelectDeviceFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_device_fragment);
  }
}
