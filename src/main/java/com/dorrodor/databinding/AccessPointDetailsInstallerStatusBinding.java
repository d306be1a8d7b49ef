/*
 * Declares the typed binding for the installer status layout, holding its bindable view model and
 * offering static inflate and bind factories that return the concrete subclass through
 * DataBindingUtil's default component.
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
 * Binding for access_point_details_installer_status: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointDetailsInstallerStatusBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected AccessPointDetailsInstallerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and returns its binding; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static AccessPointDetailsInstallerStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointDetailsInstallerStatusBinding>inflateInternal(inflater, R.layout.access_point_details_installer_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsInstallerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static AccessPointDetailsInstallerStatusBinding bind(@NonNull View view) {
    return (AccessPointDetailsInstallerStatusBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_details_installer_status);
  }
}
