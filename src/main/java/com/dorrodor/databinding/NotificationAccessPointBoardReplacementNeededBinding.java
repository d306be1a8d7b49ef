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
 * Binding for notification_access_point_board_replacement_needed: its views that the code reads.
 */
public abstract class NotificationAccessPointBoardReplacementNeededBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonReplaceBoard;

  protected NotificationAccessPointBoardReplacementNeededBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonReplaceBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReplaceBoard = buttonReplaceBoard;
  }

  @NonNull
  public static NotificationAccessPointBoardReplacementNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointBoardReplacementNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationAccessPointBoardReplacementNeededBinding>inflateInternal(inflater, R.layout.notification_access_point_board_replacement_needed, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationAccessPointBoardReplacementNeededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointBoardReplacementNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationAccessPointBoardReplacementNeededBinding>inflateInternal(inflater, R.layout.notification_access_point_board_replacement_needed, null, false, component);
  }

  public static NotificationAccessPointBoardReplacementNeededBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationAccessPointBoardReplacementNeededBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationAccessPointBoardReplacementNeededBinding)bind(component, view, R.layout.notification_access_point_board_replacement_needed);
  }
}
