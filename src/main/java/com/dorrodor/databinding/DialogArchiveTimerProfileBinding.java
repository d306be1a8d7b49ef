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
 * Binding for dialog_archive_timer_profile: its views that the code reads.
 */
public abstract class DialogArchiveTimerProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView nameField;

  protected DialogArchiveTimerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView nameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameField = nameField;
  }

  @NonNull
  public static DialogArchiveTimerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArchiveTimerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogArchiveTimerProfileBinding>inflateInternal(inflater, R.layout.dialog_archive_timer_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArchiveTimerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArchiveTimerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogArchiveTimerProfileBinding>inflateInternal(inflater, R.layout.dialog_archive_timer_profile, null, false, component);
  }

  public static DialogArchiveTimerProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArchiveTimerProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogArchiveTimerProfileBinding)bind(component, view, R.layout.dialog_archive_timer_profile);
  }
}
