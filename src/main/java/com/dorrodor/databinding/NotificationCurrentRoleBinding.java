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
  @NonNull
  public final android.widget.FrameLayout currentRoleContainer;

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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationCurrentRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationCurrentRoleBinding>inflateInternal(inflater, R.layout.notification_current_role, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationCurrentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationCurrentRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationCurrentRoleBinding>inflateInternal(inflater, R.layout.notification_current_role, null, false, component);
  }

  public static NotificationCurrentRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCurrentRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationCurrentRoleBinding)bind(component, view, R.layout.notification_current_role);
  }
}
