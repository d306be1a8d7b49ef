/*
 * Declares the base binding for the clean-device notification layout. It holds the clean-device
 * view and the message text view that the generated subclass maps from the view tree, and it keeps
 * the AccessPointDetailsViewModel variable that decides whether the notification shows. The static
 * inflate overloads build the binding through inflateInternal with the default
 * DataBindingComponent. bind wraps a view that is already inflated from this layout.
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
 * Binding for notification_access_point_clean_device: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationAccessPointCleanDeviceBinding extends ViewDataBinding {
  /**
   * Typed as a plain View rather than a button class, so callers get only View methods, such as
   * setting a click listener, without a cast.
   */
  @NonNull
  public final android.view.View buttonCleanDevice;

  /**
   * This binding sets nothing on the message view, so its text comes from the layout or from
   * whoever holds the binding.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  /**
   * The Impl subclass's executeBindings reads this to decide visibility; null hides the
   * notification.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mViewModel;

  protected NotificationAccessPointCleanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View buttonCleanDevice, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCleanDevice = buttonCleanDevice;
    this.textViewMessage = textViewMessage;
  }

  /**
   * The Impl subclass registers the view model as observable field 0, stores it and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointCleanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NotificationAccessPointCleanDeviceBinding>inflateInternal(inflater, R.layout.notification_access_point_clean_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointCleanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches the root view.
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointCleanDeviceBinding bind(@NonNull View view) {
    // Gets the existing binding for the view through the default component and casts it to this
    // type.
    return (NotificationAccessPointCleanDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_clean_device);
  }
}
