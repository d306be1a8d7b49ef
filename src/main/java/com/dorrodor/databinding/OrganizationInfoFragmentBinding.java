/*
 * Gives typed access to organization_info_fragment: two child views found by id, a LogoImageView
 * and a NewFlatButton, exposed as final fields, plus an OrganizationDetailsViewModel variable. The
 * subclass finds the views and passes them to the constructor, so these fields are set once and
 * never change. The view model is supplied later through setViewModel and read back through
 * getViewModel, which returns null until it is set.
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
 * Binding for organization_info_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class OrganizationInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.LogoImageView pictureOrganization;

  @NonNull
  public final com.dorrodor.common.view.components.NewFlatButton siteEmail;

  @Bindable
  protected com.dorrodor.organization.details.OrganizationDetailsViewModel mViewModel;

  /**
   * The view arguments come from indexes 1 and 2 of the subclass's mapBindings array; the local
   * field count is 1, for the view model slot.
   */
  protected OrganizationInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.LogoImageView pictureOrganization, com.dorrodor.common.view.components.NewFlatButton siteEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureOrganization = pictureOrganization;
    this.siteEmail = siteEmail;
  }

  /**
   * Abstract, so that the concrete class can register the view model for change events before it
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.organization.details.OrganizationDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.details.OrganizationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrganizationInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as they do with LayoutInflater.
    return ViewDataBinding.<OrganizationInfoFragmentBinding>inflateInternal(inflater, R.layout.organization_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganizationInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static OrganizationInfoFragmentBinding bind(@NonNull View view) {
    // Expects the root of an inflated organization_info_fragment.
    return (OrganizationInfoFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organization_info_fragment);
  }
}
