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
 * Binding for remove_installer_dialog: its views that the code reads.
 */
public abstract class RemoveInstallerDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing confirmRemoveInstallerText;

  protected RemoveInstallerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing confirmRemoveInstallerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmRemoveInstallerText = confirmRemoveInstallerText;
  }

  @NonNull
  public static RemoveInstallerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveInstallerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoveInstallerDialogBinding>inflateInternal(inflater, R.layout.remove_installer_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveInstallerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveInstallerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RemoveInstallerDialogBinding>inflateInternal(inflater, R.layout.remove_installer_dialog, null, false, component);
  }

  public static RemoveInstallerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveInstallerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoveInstallerDialogBinding)bind(component, view, R.layout.remove_installer_dialog);
  }
}
