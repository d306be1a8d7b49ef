/*
 * Declares the binding type for R.layout.notification_access_point_has_pending_objects. It holds
 * public final handles on the button and the message text, the current
 * AccessPointDetailsViewModel, and static factories that either inflate the layout or wrap an
 * already inflated view. Every factory ends in the library's inflateInternal or bind with this
 * layout's id and returns the concrete subclass. That subclass does the value binding through
 * setViewModel.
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
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel;
import com.dorrodor.common.view.components.NewFlatButton;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class NotificationAccessPointHasPendingObjectsBinding extends ViewDataBinding {
  @NonNull
  public final NewFlatButton buttonView;

  @NonNull
  public final SCTextViewNoLineSpacing textViewMessage;

  @Bindable
  protected AccessPointDetailsViewModel mViewModel;

  /**
   * The subclass passes views it has already mapped from the inflated tree. _localFieldCount is
   * how many observable slots it may register.
   */
  protected NotificationAccessPointHasPendingObjectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewFlatButton buttonView, SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.textViewMessage = textViewMessage;
  }

  public abstract void setViewModel(@Nullable AccessPointDetailsViewModel viewModel);

  @Nullable
  public AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointHasPendingObjectsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointHasPendingObjectsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationAccessPointHasPendingObjectsBinding>inflateInternal(inflater, R.layout.notification_access_point_has_pending_objects, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationAccessPointHasPendingObjectsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so LayoutInflater cannot resolve the root's
    // XML layout params against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointHasPendingObjectsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationAccessPointHasPendingObjectsBinding>inflateInternal(inflater, R.layout.notification_access_point_has_pending_objects, null, false, component);
  }

  public static NotificationAccessPointHasPendingObjectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationAccessPointHasPendingObjectsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the library returning the
    // binding class mapped to this layout id.
    return (NotificationAccessPointHasPendingObjectsBinding)bind(component, view, R.layout.notification_access_point_has_pending_objects);
  }
}
