package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for notification_not_paired_with_installer: its views that the code reads.
 */
public abstract class NotificationNotPairedWithInstallerBinding extends ViewDataBinding {
  protected NotificationNotPairedWithInstallerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationNotPairedWithInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationNotPairedWithInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationNotPairedWithInstallerBinding>inflateInternal(inflater, R.layout.notification_not_paired_with_installer, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationNotPairedWithInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationNotPairedWithInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationNotPairedWithInstallerBinding>inflateInternal(inflater, R.layout.notification_not_paired_with_installer, null, false, component);
  }

  public static NotificationNotPairedWithInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationNotPairedWithInstallerBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationNotPairedWithInstallerBinding)bind(component, view, R.layout.notification_not_paired_with_installer);
  }
}
