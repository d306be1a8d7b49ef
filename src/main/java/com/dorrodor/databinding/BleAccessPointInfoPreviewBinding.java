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
    return ViewDataBinding.<BleAccessPointInfoPreviewBinding>inflateInternal(inflater, R.layout.ble_access_point_info_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BleAccessPointInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BleAccessPointInfoPreviewBinding bind(@NonNull View view) {
    return (BleAccessPointInfoPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ble_access_point_info_preview);
  }
}
