/*
 * Declares the binding type for notification_access_point_removed, carrying an
 * AccessPointSetupParametersViewModel and no named views. A subclass supplies setViewModel, and
 * the static inflate and bind methods build instances through ViewDataBinding with the default
 * DataBindingComponent.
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
 * Binding for notification_access_point_removed: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationAccessPointRemovedBinding extends ViewDataBinding {
  /**
   * Holds the last model given to setViewModel and is null until one is set.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel mViewModel;

  /**
   * Takes only the root and the observer-slot count, since no child view is exposed.
   */
  protected NotificationAccessPointRemovedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointRemovedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the inflated views to root only when attachToRoot is true.
    return ViewDataBinding.<NotificationAccessPointRemovedBinding>inflateInternal(inflater, R.layout.notification_access_point_removed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointRemovedBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (NotificationAccessPointRemovedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_removed);
  }
}
