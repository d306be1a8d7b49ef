/*
 * Declares the typed binding for items_dashboard_installer_fragment. It exposes an included filter
 * binding, an offline warning view and a nullable CountersViewModel in mViewModel. The constructor
 * receives the two views already resolved by a subclass and keeps them in final fields, so they
 * stay fixed for the life of the binding. The static inflate overloads and bind create or attach
 * the layout through the default binding component. setViewModel is left to the subclass, and
 * getViewModel only returns the stored field.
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
 * Binding for items_dashboard_installer_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class ItemsDashboardInstallerFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a plain view: the subclass takes it from an include in the layout
   * and runs its bindings along with its own.
   */
  @NonNull
  public final com.dorrodor.databinding.AutomationSystemsFilterBinding layoutFilters;

  @NonNull
  public final com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline;

  @Bindable
  protected com.dorrodor.installer.automationsystems.listview.common.CountersViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The subclass passes
   * 1, for the view model at slot 0.
   */
  protected ItemsDashboardInstallerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.AutomationSystemsFilterBinding layoutFilters, com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilters = layoutFilters;
    this.textViewMessageOffline = textViewMessageOffline;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.common.CountersViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listview.common.CountersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemsDashboardInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemsDashboardInstallerFragmentBinding>inflateInternal(inflater, R.layout.items_dashboard_installer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemsDashboardInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemsDashboardInstallerFragmentBinding bind(@NonNull View view) {
    return (ItemsDashboardInstallerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.items_dashboard_installer_fragment);
  }
}
