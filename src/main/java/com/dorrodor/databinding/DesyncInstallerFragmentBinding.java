/*
 * Gives typed access to the desync_installer_fragment layout, which exposes no named views but
 * carries a view-model variable. Callers get the binding through inflate or bind and then call
 * setViewModel, which a subclass implements. getViewModel returns whatever is held in mViewModel.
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
 * Binding for desync_installer_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class DesyncInstallerFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel mViewModel;

  protected DesyncInstallerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Only declared here; storing the value and scheduling a rebind are left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DesyncInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DesyncInstallerFragmentBinding>inflateInternal(inflater, R.layout.desync_installer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesyncInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static DesyncInstallerFragmentBinding bind(@NonNull View view) {
    // Expects a view whose tree was built from desync_installer_fragment.
    return (DesyncInstallerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.desync_installer_fragment);
  }
}
