/*
 * Declares the name field of the archive-timer-profile dialog and static ways to get one: inflate
 * builds dialog_archive_timer_profile through inflateInternal with the default component, and bind
 * wraps a view already inflated from it.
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
 * Binding for dialog_archive_timer_profile: its views that the code reads.
 */
public abstract class DialogArchiveTimerProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView nameField;

  /**
   * The name field comes from slot 1 of the subclass's mapped views.
   */
  protected DialogArchiveTimerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView nameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameField = nameField;
  }

  @NonNull
  public static DialogArchiveTimerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogArchiveTimerProfileBinding>inflateInternal(inflater, R.layout.dialog_archive_timer_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogArchiveTimerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static DialogArchiveTimerProfileBinding bind(@NonNull View view) {
    // The view must come from dialog_archive_timer_profile for the cast to hold.
    return (DialogArchiveTimerProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_archive_timer_profile);
  }
}
