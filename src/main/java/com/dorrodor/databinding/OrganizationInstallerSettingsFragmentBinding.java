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
 * Binding for organization_installer_settings_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class OrganizationInstallerSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout desyncContainer;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.FrameLayout syncContainer;

  @Bindable
  protected com.dorrodor.organization.details.installers.organization_installer_settings.OrganizationInstallerSettingsViewModel mViewModel;

  protected OrganizationInstallerSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout desyncContainer, android.widget.ScrollView scrollView, android.widget.FrameLayout syncContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desyncContainer = desyncContainer;
    this.scrollView = scrollView;
    this.syncContainer = syncContainer;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.organization.details.installers.organization_installer_settings.OrganizationInstallerSettingsViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.details.installers.organization_installer_settings.OrganizationInstallerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrganizationInstallerSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizationInstallerSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrganizationInstallerSettingsFragmentBinding>inflateInternal(inflater, R.layout.organization_installer_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrganizationInstallerSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizationInstallerSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrganizationInstallerSettingsFragmentBinding>inflateInternal(inflater, R.layout.organization_installer_settings_fragment, null, false, component);
  }

  public static OrganizationInstallerSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizationInstallerSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrganizationInstallerSettingsFragmentBinding)bind(component, view, R.layout.organization_installer_settings_fragment);
  }
}
