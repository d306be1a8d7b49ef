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
 * Binding for access_point_details_installer_status: its views that the code reads.
 */
public abstract class AccessPointDetailsInstallerStatusBinding extends ViewDataBinding {
  protected AccessPointDetailsInstallerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointDetailsInstallerStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointDetailsInstallerStatusBinding>inflateInternal(inflater, R.layout.access_point_details_installer_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsInstallerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointDetailsInstallerStatusBinding bind(@NonNull View view) {
    return (AccessPointDetailsInstallerStatusBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_details_installer_status);
  }
}
