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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointWarrantyInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointWarrantyInstallerBinding>inflateInternal(inflater, R.layout.access_point_warranty_installer, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointWarrantyInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointWarrantyInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointWarrantyInstallerBinding>inflateInternal(inflater, R.layout.access_point_warranty_installer, null, false, component);
  }

  public static AccessPointWarrantyInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointWarrantyInstallerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccessPointWarrantyInstallerBinding)bind(component, view, R.layout.access_point_warranty_installer);
  }
}
