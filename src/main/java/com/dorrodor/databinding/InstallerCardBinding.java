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
  @NonNull
  public final android.view.View settingsImage;

  @Bindable
  protected com.dorrodor.organization.details.installers.InstallerCardViewModel mViewModel;

  protected InstallerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View settingsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsImage = settingsImage;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.organization.details.installers.InstallerCardViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.details.installers.InstallerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InstallerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstallerCardBinding>inflateInternal(inflater, R.layout.installer_card, root, attachToRoot, component);
  }

  @NonNull
  public static InstallerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InstallerCardBinding>inflateInternal(inflater, R.layout.installer_card, null, false, component);
  }

  public static InstallerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstallerCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (InstallerCardBinding)bind(component, view, R.layout.installer_card);
  }
}
