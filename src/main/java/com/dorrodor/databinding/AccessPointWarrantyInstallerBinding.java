/*
 * Gives typed access to the two card views of the access_point_warranty_installer layout and holds
 * an AccessPointDetailsForInstallerViewModel. Callers get an instance from inflate or bind, both
 * of which go through the default data binding component, and then call setViewModel. A subclass
 * implements setViewModel, and getViewModel reads back the field that setter writes.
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
 * Binding for access_point_warranty_installer: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointWarrantyInstallerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView buttonToggleShortcuts;

  @NonNull
  public final androidx.cardview.widget.CardView layoutShortcuts;

  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class unchanged and sizes the slots the subclass uses
   * to observe bound objects, so it must match what the subclass registers.
   */
  protected AccessPointWarrantyInstallerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView buttonToggleShortcuts, androidx.cardview.widget.CardView layoutShortcuts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonToggleShortcuts = buttonToggleShortcuts;
    this.layoutShortcuts = layoutShortcuts;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointWarrantyInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointWarrantyInstallerBinding>inflateInternal(inflater, R.layout.access_point_warranty_installer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointWarrantyInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached view tree, so the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointWarrantyInstallerBinding bind(@NonNull View view) {
    return (AccessPointWarrantyInstallerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_warranty_installer);
  }
}
