/*
 * Declares the binding type for notification_access_point_unstable_connection, which has no
 * variables and no named views. Instances come from the static inflate and bind methods through
 * ViewDataBinding with the default DataBindingComponent.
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
 * Binding for notification_access_point_unstable_connection: its views that the code reads.
 */
public abstract class NotificationAccessPointUnstableConnectionBinding extends ViewDataBinding {
  /**
   * Only the root and the observer-slot count are passed on, as there are no child views to keep.
   */
  protected NotificationAccessPointUnstableConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationAccessPointUnstableConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the inflated views to root only when attachToRoot is true.
    return ViewDataBinding.<NotificationAccessPointUnstableConnectionBinding>inflateInternal(inflater, R.layout.notification_access_point_unstable_connection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointUnstableConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointUnstableConnectionBinding bind(@NonNull View view) {
    // The cast assumes the view came from this layout.
    return (NotificationAccessPointUnstableConnectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_unstable_connection);
  }
}
