/*
 * Declares the view and variable fields for the access-point mandatory-update dialog, plus static
 * ways to get an instance: inflate builds the layout through inflateInternal with the default
 * binding component, and bind attaches to a view already inflated from that layout. The two
 * included layouts are exposed as their own binding objects rather than as views. The view model
 * is held in mViewModel for a subclass to set.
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
 * Binding for dialog_access_point_mandatory_update: its views that the code reads and the variables that it sets.
 */
public abstract class DialogAccessPointMandatoryUpdateBinding extends ViewDataBinding {
  /**
   * Binding of the included firmware-download layout; its views are reached through it.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textDescription;

  /**
   * Written by setViewModel in a subclass; getViewModel returns it as is, null until one is set.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable objects the subclass may
   * register.
   */
  protected DialogAccessPointMandatoryUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint, com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccessPointFirmwareDownloadAccessPoint = layoutAccessPointFirmwareDownloadAccessPoint;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.textDescription = textDescription;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAccessPointMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogAccessPointMandatoryUpdateBinding>inflateInternal(inflater, R.layout.dialog_access_point_mandatory_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccessPointMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a root attached to nothing, for the caller to
    // add later.
    return inflate(inflater, null, false);
  }

  public static DialogAccessPointMandatoryUpdateBinding bind(@NonNull View view) {
    // The view must come from dialog_access_point_mandatory_update; the cast assumes the returned
    // binding is of this type.
    return (DialogAccessPointMandatoryUpdateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_access_point_mandatory_update);
  }
}
