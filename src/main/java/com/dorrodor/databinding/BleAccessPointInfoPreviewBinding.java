/*
 * Base type for the ble_access_point_info_preview binding. Callers get an instance from the static
 * inflate methods, or from bind on a view that is already inflated. A subclass supplies setData
 * and the view updates, and getData returns the mData field that setData fills.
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
 * Binding for ble_access_point_info_preview: its views that the code reads and the variable that it shows.
 */
public abstract class BleAccessPointInfoPreviewBinding extends ViewDataBinding {
  /**
   * Holds the value the layout shows. It is null until setData is first called.
   */
  @Bindable
  protected com.dorrodor.addaccesspoint.viewmodel.BleAccessPointInfoPreviewData mData;

  /**
   * _localFieldCount is the number of observable slots the subclass will use.
   */
  protected BleAccessPointInfoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable com.dorrodor.addaccesspoint.viewmodel.BleAccessPointInfoPreviewData data);

  @Nullable
  public com.dorrodor.addaccesspoint.viewmodel.BleAccessPointInfoPreviewData getData() {
    return mData;
  }

  /**
   * Inflates the layout with the default DataBindingComponent. When attachToRoot is true, the new
   * views are added to root.
   */
  @NonNull
  public static BleAccessPointInfoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BleAccessPointInfoPreviewBinding>inflateInternal(inflater, R.layout.ble_access_point_info_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static BleAccessPointInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds to a view already inflated from ble_access_point_info_preview instead of inflating a new
   * one.
   */
  public static BleAccessPointInfoPreviewBinding bind(@NonNull View view) {
    return (BleAccessPointInfoPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ble_access_point_info_preview);
  }
}
