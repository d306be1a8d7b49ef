/*
 * Typed handle on the select_installer_view layout, exposing a checkbox and a text view found by
 * id, with no bound variables. inflate and bind go through ViewDataBinding with that layout and
 * the default binding component. SelectInstallerViewBindingImpl locates the two views and passes
 * them to the constructor.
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
 * Binding for select_installer_view: its views that the code reads.
 */
public abstract class SelectInstallerViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textView;

  /**
   * The implementation passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected SelectInstallerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox checkBox, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @NonNull
  public static SelectInstallerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SelectInstallerViewBinding>inflateInternal(inflater, R.layout.select_installer_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectInstallerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent or attachment, the caller places the root view.
    return inflate(inflater, null, false);
  }

  public static SelectInstallerViewBinding bind(@NonNull View view) {
    // Expects a view inflated from select_installer_view.
    return (SelectInstallerViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_installer_view);
  }
}
