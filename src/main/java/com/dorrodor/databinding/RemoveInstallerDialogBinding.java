/*
 * Declares the binding for the remove_installer_dialog layout, exposing its confirmation text view
 * as a final field and no variables. The static factories inflate the layout or bind an existing
 * view through the default binding component.
 */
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

  /**
   * The text view is passed in by the subclass from its mapped views, so it is set once and never
   * changes.
   */
  protected RemoveInstallerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing confirmRemoveInstallerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmRemoveInstallerText = confirmRemoveInstallerText;
  }

  @NonNull
  public static RemoveInstallerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves the view detached; root then only supplies layout parameters.
    return ViewDataBinding.<RemoveInstallerDialogBinding>inflateInternal(inflater, R.layout.remove_installer_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoveInstallerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RemoveInstallerDialogBinding bind(@NonNull View view) {
    // The cast assumes the view comes from remove_installer_dialog.
    return (RemoveInstallerDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.remove_installer_dialog);
  }
}
