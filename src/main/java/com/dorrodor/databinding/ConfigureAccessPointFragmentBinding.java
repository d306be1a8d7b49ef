/*
 * Typed handle on the configure_access_point_fragment layout, exposing the complete button and two
 * included layouts as their own bindings: the access point form and the site section, bound as
 * AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding. It carries an installation view
 * model and a configure view model. The concrete subclass implements both setters, and the getters
 * return the last value set, or null before any. Instances come from inflate or from bind on an
 * existing view.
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
 * Binding for configure_access_point_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class ConfigureAccessPointFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.NewFlatButton buttonComplete;

  /**
   * Included layouts are exposed as bindings, not views, so callers reach their views and
   * variables through them.
   */
  @NonNull
  public final com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding editAccessPointLayout;

  @NonNull
  public final com.dorrodor.databinding.AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding site;

  @Bindable
  protected com.dorrodor.addaccesspoint.viewmodel.InstallViewModel mInstallationViewModel;

  @Bindable
  protected com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel mViewModel;

  /**
   * The subclass passes the button from mapped slot 4, the form from slot 2 and the site binding
   * from slot 3.
   */
  protected ConfigureAccessPointFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.NewFlatButton buttonComplete, com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding editAccessPointLayout, com.dorrodor.databinding.AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding site) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComplete = buttonComplete;
    this.editAccessPointLayout = editAccessPointLayout;
    this.site = site;
  }

  public abstract void setInstallationViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.InstallViewModel installationViewModel);

  @Nullable
  public com.dorrodor.addaccesspoint.viewmodel.InstallViewModel getInstallationViewModel() {
    return mInstallationViewModel;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel viewModel);

  @Nullable
  public com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfigureAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ConfigureAccessPointFragmentBinding>inflateInternal(inflater, R.layout.configure_access_point_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfigureAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ConfigureAccessPointFragmentBinding bind(@NonNull View view) {
    return (ConfigureAccessPointFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.configure_access_point_fragment);
  }
}
