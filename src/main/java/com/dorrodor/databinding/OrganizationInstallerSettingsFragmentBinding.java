/*
 * Gives typed access to organization_installer_settings_fragment. The subclass locates three views
 * by id, two FrameLayouts and a ScrollView, and passes them to the constructor, which stores them
 * in final fields. An OrganizationInstallerSettingsViewModel is the one bindable variable: it is
 * set through setViewModel, which the subclass implements, and read back through getViewModel,
 * which returns null until it is set.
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

  /**
   * The view parameters follow the slot order, 1 to 3; the local field count is 1, for the view
   * model.
   */
  protected OrganizationInstallerSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout desyncContainer, android.widget.ScrollView scrollView, android.widget.FrameLayout syncContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desyncContainer = desyncContainer;
    this.scrollView = scrollView;
    this.syncContainer = syncContainer;
  }

  /**
   * Abstract, so that the concrete class can register the view model for change events before it
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.organization.details.installers.organization_installer_settings.OrganizationInstallerSettingsViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.details.installers.organization_installer_settings.OrganizationInstallerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrganizationInstallerSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as they do with LayoutInflater, and the result is the binding
    // object.
    return ViewDataBinding.<OrganizationInstallerSettingsFragmentBinding>inflateInternal(inflater, R.layout.organization_installer_settings_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganizationInstallerSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy with no parent that is not attached.
    return inflate(inflater, null, false);
  }

  public static OrganizationInstallerSettingsFragmentBinding bind(@NonNull View view) {
    // Expects the root of an inflated organization_installer_settings_fragment.
    return (OrganizationInstallerSettingsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organization_installer_settings_fragment);
  }
}
