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
    return ViewDataBinding.<DelegatedInstallerViewBinding>inflateInternal(inflater, R.layout.delegated_installer_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DelegatedInstallerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DelegatedInstallerViewBinding bind(@NonNull View view) {
    return (DelegatedInstallerViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.delegated_installer_view);
  }
}
