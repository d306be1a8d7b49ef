/*
 * Declares the binding type for notification_access_point_not_paired, holding the pair button and
 * an AccessPointDetailsViewModel whose setter a subclass supplies. The static inflate and bind
 * methods obtain instances through ViewDataBinding with the default DataBindingComponent.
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
 * Binding for notification_access_point_not_paired: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationAccessPointNotPairedBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found for the pair button.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonPair;

  /**
   * Written by the subclass's setViewModel and null until a model is set.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mViewModel;

  protected NotificationAccessPointNotPairedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonPair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPair = buttonPair;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointNotPairedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout, and the views join root only when attachToRoot is true.
    return ViewDataBinding.<NotificationAccessPointNotPairedBinding>inflateInternal(inflater, R.layout.notification_access_point_not_paired, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointNotPairedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointNotPairedBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from notification_access_point_not_paired.
    return (NotificationAccessPointNotPairedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_not_paired);
  }
}
