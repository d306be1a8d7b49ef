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
 * Binding for delegated_installer_view: its views that the code reads.
 */
public abstract class DelegatedInstallerViewBinding extends ViewDataBinding {
  protected DelegatedInstallerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DelegatedInstallerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatedInstallerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegatedInstallerViewBinding>inflateInternal(inflater, R.layout.delegated_installer_view, root, attachToRoot, component);
  }

  @NonNull
  public static DelegatedInstallerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatedInstallerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegatedInstallerViewBinding>inflateInternal(inflater, R.layout.delegated_installer_view, null, false, component);
  }

  public static DelegatedInstallerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegatedInstallerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegatedInstallerViewBinding)bind(component, view, R.layout.delegated_installer_view);
  }
}
