/*
 * Declares the typed handle for the nearby_installer_or_organization layout. It exposes the icon
 * as a public AppCompatImageView field and holds a NearbyInstallerOrOrganizationDTO, a response
 * model from the SDK, in place of a view model. A subclass stores the DTO through setViewModel;
 * getViewModel returns the one last set, or null before that. The static inflate methods inflate
 * the layout with the default component, optionally into a parent. bind wraps a view already
 * inflated from the layout.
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
 * Binding for nearby_installer_or_organization: its views that the code reads and the variables that it sets.
 */
public abstract class NearbyInstallerOrOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @Bindable
  protected com.brivemex.sdk.api.services.accessautomation.response.organization.model.NearbyInstallerOrOrganizationDTO mViewModel;

  protected NearbyInstallerOrOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned once, from the subclass's mapped view at slot 1.
    this.iconView = iconView;
  }

  public abstract void setViewModel(@Nullable com.brivemex.sdk.api.services.accessautomation.response.organization.model.NearbyInstallerOrOrganizationDTO viewModel);

  @Nullable
  public com.brivemex.sdk.api.services.accessautomation.response.organization.model.NearbyInstallerOrOrganizationDTO getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearbyInstallerOrOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NearbyInstallerOrOrganizationBinding>inflateInternal(inflater, R.layout.nearby_installer_or_organization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyInstallerOrOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  public static NearbyInstallerOrOrganizationBinding bind(@NonNull View view) {
    return (NearbyInstallerOrOrganizationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nearby_installer_or_organization);
  }
}
