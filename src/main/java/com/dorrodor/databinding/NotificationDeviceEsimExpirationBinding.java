/*
 * Declares the binding type for notification_device_esim_expiration, exposing the renew button and
 * message text view and carrying a SimManagementViewModel. A subclass supplies setViewModel, and
 * the static inflate and bind methods obtain instances through ViewDataBinding with the default
 * DataBindingComponent.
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
 * Binding for notification_device_esim_expiration: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationDeviceEsimExpirationBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers needing a specific widget type must cast it.
   */
  @NonNull
  public final android.view.View buttonRenew;

  /**
   * Set once by the constructor from the view found for text_view_message.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  /**
   * Last model given to setViewModel, and null before the first call.
   */
  @Bindable
  protected com.dorrodor.networksetup.viewmodel.SimManagementViewModel mViewModel;

  protected NotificationDeviceEsimExpirationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View buttonRenew, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRenew = buttonRenew;
    this.textViewMessage = textViewMessage;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.SimManagementViewModel viewModel);

  @Nullable
  public com.dorrodor.networksetup.viewmodel.SimManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationDeviceEsimExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout, and the views join root only when attachToRoot is true.
    return ViewDataBinding.<NotificationDeviceEsimExpirationBinding>inflateInternal(inflater, R.layout.notification_device_esim_expiration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationDeviceEsimExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NotificationDeviceEsimExpirationBinding bind(@NonNull View view) {
    // The cast assumes the view came from this layout.
    return (NotificationDeviceEsimExpirationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_device_esim_expiration);
  }
}
