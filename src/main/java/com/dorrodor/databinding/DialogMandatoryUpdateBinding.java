/*
 * Declares the binding for the mandatory-update dialog layout. It holds the two included
 * notification bindings and the description text view as final fields, and keeps the view model
 * for a concrete subclass to bind. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.dialog_mandatory_update, using the default component when none is passed.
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
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.accesspointdetails.viewmodel.DeviceOtaBlockerPopupViewModel;

public abstract class DialogMandatoryUpdateBinding extends ViewDataBinding {
  @NonNull
  public final NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadDevice;

  @NonNull
  public final NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final SCTextViewNoLineSpacing textDescription;

  /**
   * Written only through setViewModel in a subclass; getViewModel returns the value last set,
   * which may be null.
   */
  @Bindable
  protected DeviceOtaBlockerPopupViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many objects the subclass will observe. The three
   * views arrive already resolved, so they are assigned once here and never replaced.
   */
  protected DialogMandatoryUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadDevice,
      NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired,
      SCTextViewNoLineSpacing textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccessPointFirmwareDownloadDevice = layoutAccessPointFirmwareDownloadDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.textDescription = textDescription;
  }

  public abstract void setViewModel(@Nullable DeviceOtaBlockerPopupViewModel viewModel);

  @Nullable
  public DeviceOtaBlockerPopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMandatoryUpdateBinding>inflateInternal(inflater, R.layout.dialog_mandatory_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<DialogMandatoryUpdateBinding>inflateInternal(inflater, R.layout.dialog_mandatory_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogMandatoryUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMandatoryUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMandatoryUpdateBinding)bind(component, view, R.layout.dialog_mandatory_update);
  }
}
