/*
 * Declares the binding type for access_point_details_installer_cycles, with no view fields and no
 * variables. Instances are made either by inflating that layout or by binding a view already
 * inflated from it, and both paths use the default DataBindingComponent.
 */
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
 * Binding for access_point_details_installer_cycles: its views that the code reads.
 */
public abstract class AccessPointDetailsInstallerCyclesBinding extends ViewDataBinding {
  protected AccessPointDetailsInstallerCyclesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointDetailsInstallerCyclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<AccessPointDetailsInstallerCyclesBinding>inflateInternal(inflater, R.layout.access_point_details_installer_cycles, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsInstallerCyclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from this layout for the cast to hold.
   */
  public static AccessPointDetailsInstallerCyclesBinding bind(@NonNull View view) {
    return (AccessPointDetailsInstallerCyclesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_details_installer_cycles);
  }
}
