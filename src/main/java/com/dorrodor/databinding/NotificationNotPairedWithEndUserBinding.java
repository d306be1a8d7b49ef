/*
 * Declares the binding type for the notification_not_paired_with_end_user layout. It holds one
 * bindable view model and offers static ways to inflate or bind the layout through the default
 * binding component. Concrete subclasses supply setViewModel.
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
 * Binding for notification_not_paired_with_end_user: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationNotPairedWithEndUserBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mViewModel;

  protected NotificationNotPairedWithEndUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationNotPairedWithEndUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout through the default component, optionally into the given parent, and
    // returns the binding that was created for it.
    return ViewDataBinding.<NotificationNotPairedWithEndUserBinding>inflateInternal(inflater, R.layout.notification_not_paired_with_end_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationNotPairedWithEndUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static NotificationNotPairedWithEndUserBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated; the cast assumes the view came from
    // notification_not_paired_with_end_user.
    return (NotificationNotPairedWithEndUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_not_paired_with_end_user);
  }
}
