/*
 * Gives typed access to the installer_card layout: a settingsImage view field and a protected
 * InstallerCardViewModel field. The inflate overloads build the layout and bind wraps a view that
 * already exists, both through ViewDataBinding with the default component. The subclass supplies
 * the view through the constructor and implements setViewModel.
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
 * Binding for installer_card: its views that the code reads and the variables that it sets.
 */
public abstract class InstallerCardBinding extends ViewDataBinding {
  /**
   * The view found by the settings_image id; it is typed only as View.
   */
  @NonNull
  public final android.view.View settingsImage;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected com.dorrodor.organization.details.installers.InstallerCardViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the subclass passes 1, for the view model.
   */
  protected InstallerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View settingsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsImage = settingsImage;
  }

  /**
   * Abstract so that the subclass can register for change events and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.organization.details.installers.InstallerCardViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.details.installers.InstallerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InstallerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot have the same meaning as for LayoutInflater.inflate.
    return ViewDataBinding.<InstallerCardBinding>inflateInternal(inflater, R.layout.installer_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static InstallerCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from installer_card and casts the result.
    return (InstallerCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.installer_card);
  }
}
