/*
 * Declares the binding type for notification_current_role, exposing its role container and role
 * text view and holding no variables. Instances come from the static inflate and bind methods
 * through ViewDataBinding with the default DataBindingComponent.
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
 * Binding for notification_current_role: its views that the code reads.
 */
public abstract class NotificationCurrentRoleBinding extends ViewDataBinding {
  /**
   * Set by the constructor from the view found for current_role_container.
   */
  @NonNull
  public final android.widget.FrameLayout currentRoleContainer;

  /**
   * The binding pass writes nothing to this view; it is exposed for callers.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing currentRoleTextView;

  protected NotificationCurrentRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout currentRoleContainer, com.dorrodor.common.view.components.SCTextViewNoLineSpacing currentRoleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentRoleContainer = currentRoleContainer;
    this.currentRoleTextView = currentRoleTextView;
  }

  @NonNull
  public static NotificationCurrentRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the inflated views to root only when attachToRoot is true.
    return ViewDataBinding.<NotificationCurrentRoleBinding>inflateInternal(inflater, R.layout.notification_current_role, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationCurrentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NotificationCurrentRoleBinding bind(@NonNull View view) {
    // The cast assumes the view came from this layout.
    return (NotificationCurrentRoleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_current_role);
  }
}
