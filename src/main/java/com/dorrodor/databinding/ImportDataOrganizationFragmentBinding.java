/*
 * Declares the typed binding for the organization-import layout. It holds a public
 * spinnerOrganizations view and a bindable view model. Static inflate and bind methods hand the
 * layout id and the default binding component to ViewDataBinding.
 * ImportDataOrganizationFragmentBindingImpl supplies the concrete behaviour: it implements
 * setViewModel, stores the view model and schedules rebinds.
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
 * Binding for import_data_organization_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class ImportDataOrganizationFragmentBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor from the view that mapBindings found for
   * R.id.spinner_organizations. It is final, so it keeps that reference for the life of the
   * binding.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerOrganizations;

  /**
   * Written only through the subclass setViewModel, and protected so the implementation can read
   * it when rebinding.
   */
  @Bindable
  protected com.dorrodor.settings.view.import_data_organization.ImportDataOrganizationViewModel mViewModel;

  protected ImportDataOrganizationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerOrganizations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerOrganizations = spinnerOrganizations;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.settings.view.import_data_organization.ImportDataOrganizationViewModel viewModel);

  @Nullable
  public com.dorrodor.settings.view.import_data_organization.ImportDataOrganizationViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ImportDataOrganizationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root view only supplies layout parameters, and the caller adds
    // the returned binding's root itself.
    return ViewDataBinding.<ImportDataOrganizationFragmentBinding>inflateInternal(inflater, R.layout.import_data_organization_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImportDataOrganizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static ImportDataOrganizationFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated import_data_organization_fragment; the cast
    // narrows the base-class result.
    return (ImportDataOrganizationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.import_data_organization_fragment);
  }
}
