/*
 * Declares the base binding for the missing device notification layout. It exposes the
 * replace-device RaisedButton from the mapped view tree and keeps an AccessPointDetailsViewModel
 * variable that a concrete subclass sets through setViewModel. The static inflate overloads create
 * the binding through inflateInternal with the default DataBindingComponent, and the one-argument
 * form inflates detached. bind wraps a view that is already inflated from this layout.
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
 * Binding for notification_access_point_missing_device: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationAccessPointMissingDeviceBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it keeps pointing at the same button for the
   * binding's lifetime.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonReplaceDevice;

  /**
   * getViewModel returns this field, so it reflects a view model only once an implementation of
   * setViewModel stores one here.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mViewModel;

  protected NotificationAccessPointMissingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonReplaceDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReplaceDevice = buttonReplaceDevice;
  }

  /**
   * Abstract, so a concrete subclass must supply how the view model is stored and observed.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointMissingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id picks the generated binding that inflateInternal creates around the inflated
    // views.
    return ViewDataBinding.<NotificationAccessPointMissingDeviceBinding>inflateInternal(inflater, R.layout.notification_access_point_missing_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointMissingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointMissingDeviceBinding bind(@NonNull View view) {
    // Gets the existing binding for the view through the default component and casts it to this
    // type.
    return (NotificationAccessPointMissingDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_missing_device);
  }
}
