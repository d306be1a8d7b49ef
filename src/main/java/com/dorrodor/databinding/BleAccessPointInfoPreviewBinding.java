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
 * Binding for ble_access_point_info_preview: its views that the code reads.
 */
public abstract class BleAccessPointInfoPreviewBinding extends ViewDataBinding {
  protected BleAccessPointInfoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BleAccessPointInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BleAccessPointInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BleAccessPointInfoPreviewBinding>inflateInternal(inflater, R.layout.ble_access_point_info_preview, root, attachToRoot, component);
  }

  @NonNull
  public static BleAccessPointInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BleAccessPointInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BleAccessPointInfoPreviewBinding>inflateInternal(inflater, R.layout.ble_access_point_info_preview, null, false, component);
  }

  public static BleAccessPointInfoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BleAccessPointInfoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BleAccessPointInfoPreviewBinding)bind(component, view, R.layout.ble_access_point_info_preview);
  }
}
