/*
 * Abstract binding for sync_access_point_organization_fragment that exposes no views and holds
 * only the sync view model. The subclass writes that model's values into the layout's text views
 * itself, and instances come from inflate or bind.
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
 * Binding for sync_access_point_organization_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SyncAccessPointOrganizationFragmentBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until then, and in
   * that case the subclass binds null text.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.SyncAccessPointOrganizationViewModel mViewModel;

  /**
   * Takes no views, since no view in this layout is exposed as a field.
   */
  protected SyncAccessPointOrganizationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.SyncAccessPointOrganizationViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.SyncAccessPointOrganizationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SyncAccessPointOrganizationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SyncAccessPointOrganizationFragmentBinding>inflateInternal(inflater, R.layout.sync_access_point_organization_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static SyncAccessPointOrganizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Finds the binding for a view inflated from sync_access_point_organization_fragment.
   */
  public static SyncAccessPointOrganizationFragmentBinding bind(@NonNull View view) {
    return (SyncAccessPointOrganizationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sync_access_point_organization_fragment);
  }
}
