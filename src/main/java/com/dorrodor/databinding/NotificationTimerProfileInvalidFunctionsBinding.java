/*
 * Declares the binding type for notification_timer_profile_invalid_functions, which has no
 * variables and exposes no views as fields, so it offers just a constructor and static inflate and
 * bind helpers that use the default binding component.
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
 * Binding for notification_timer_profile_invalid_functions: its views that the code reads.
 */
public abstract class NotificationTimerProfileInvalidFunctionsBinding extends ViewDataBinding {
  protected NotificationTimerProfileInvalidFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationTimerProfileInvalidFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the default component, optionally into the given parent, and returns the
    // binding that was created for the layout.
    return ViewDataBinding.<NotificationTimerProfileInvalidFunctionsBinding>inflateInternal(inflater, R.layout.notification_timer_profile_invalid_functions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationTimerProfileInvalidFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent ViewGroup.
    return inflate(inflater, null, false);
  }

  public static NotificationTimerProfileInvalidFunctionsBinding bind(@NonNull View view) {
    // Casts the binding produced for an existing view; the view must come from
    // notification_timer_profile_invalid_functions.
    return (NotificationTimerProfileInvalidFunctionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_timer_profile_invalid_functions);
  }
}
