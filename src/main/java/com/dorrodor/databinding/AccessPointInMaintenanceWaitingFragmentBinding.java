/*
 * Gives callers typed access to the message text, error view and loader view of the
 * maintenance-waiting layout. The static inflate and bind methods build the binding that belongs
 * to that layout and return it as this type.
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
 * Binding for access_point_in_maintenance_waiting_fragment: its views that the code reads.
 */
public abstract class AccessPointInMaintenanceWaitingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  @NonNull
  public final android.view.View viewError;

  @NonNull
  public final android.view.View viewLoader;

  /**
   * The local field count comes from the subclass and is 0 there, so no observable is tracked.
   */
  protected AccessPointInMaintenanceWaitingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage, android.view.View viewError, android.view.View viewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMessage = textViewMessage;
    this.viewError = viewError;
    this.viewLoader = viewLoader;
  }

  @NonNull
  public static AccessPointInMaintenanceWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates access_point_in_maintenance_waiting_fragment with the default component. Pass
    // attachToRoot true only when root should receive the new view.
    return ViewDataBinding.<AccessPointInMaintenanceWaitingFragmentBinding>inflateInternal(inflater, R.layout.access_point_in_maintenance_waiting_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointInMaintenanceWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointInMaintenanceWaitingFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this same layout for the cast to hold.
    return (AccessPointInMaintenanceWaitingFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_in_maintenance_waiting_fragment);
  }
}
