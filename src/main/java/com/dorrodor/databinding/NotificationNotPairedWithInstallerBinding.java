/*
 * Declares the binding type for notification_not_paired_with_installer. It holds one bindable
 * users view model and static inflate and bind helpers that use the default binding component. The
 * concrete subclass implements setViewModel and decides the root's visibility from the model.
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
 * Binding for notification_not_paired_with_installer: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationNotPairedWithInstallerBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.users.viewmodel.UsersViewModel mViewModel;

  protected NotificationNotPairedWithInstallerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.users.viewmodel.UsersViewModel viewModel);

  @Nullable
  public com.dorrodor.users.viewmodel.UsersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationNotPairedWithInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the default component, optionally into the given parent, and returns the
    // binding that was created for the layout.
    return ViewDataBinding.<NotificationNotPairedWithInstallerBinding>inflateInternal(inflater, R.layout.notification_not_paired_with_installer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationNotPairedWithInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and with attachToRoot set to false.
    return inflate(inflater, null, false);
  }

  public static NotificationNotPairedWithInstallerBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from notification_not_paired_with_installer.
    return (NotificationNotPairedWithInstallerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_not_paired_with_installer);
  }
}
