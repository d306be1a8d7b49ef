/*
 * Declares the binding type for R.layout.notification_access_point_in_maintenance. It holds public
 * final handles on three buttons, the layoutSave container and the message text, the current
 * AccessPointDetailsViewModel, and static factories that inflate the layout or wrap an existing
 * view. Each factory ends in the library's inflateInternal or bind with this layout's id. The
 * concrete subclass returned fills the views from the view model once setViewModel is called.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel;
import com.dorrodor.common.view.components.NewFlatButton;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class NotificationAccessPointInMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final NewFlatButton buttonContinueMaintenance;

  @NonNull
  public final NewFlatButton buttonSave;

  @NonNull
  public final NewFlatButton buttonStop;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final SCTextViewNoLineSpacing textViewMessage;

  @Bindable
  protected AccessPointDetailsViewModel mViewModel;

  /**
   * Called by the subclass with views it has already mapped. The parameter order must match the
   * argument order in that call: the three buttons share one type, so a swap would still compile
   * and bind the wrong button.
   */
  protected NotificationAccessPointInMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewFlatButton buttonContinueMaintenance, NewFlatButton buttonSave,
      NewFlatButton buttonStop, LinearLayout layoutSave, SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinueMaintenance = buttonContinueMaintenance;
    this.buttonSave = buttonSave;
    this.buttonStop = buttonStop;
    this.layoutSave = layoutSave;
    this.textViewMessage = textViewMessage;
  }

  public abstract void setViewModel(@Nullable AccessPointDetailsViewModel viewModel);

  @Nullable
  public AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointInMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointInMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent at once; with false the parent
    // only supplies layout params.
    return ViewDataBinding.<NotificationAccessPointInMaintenanceBinding>inflateInternal(inflater, R.layout.notification_access_point_in_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationAccessPointInMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAccessPointInMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationAccessPointInMaintenanceBinding>inflateInternal(inflater, R.layout.notification_access_point_in_maintenance, null, false, component);
  }

  public static NotificationAccessPointInMaintenanceBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload lets a caller supply its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationAccessPointInMaintenanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationAccessPointInMaintenanceBinding)bind(component, view, R.layout.notification_access_point_in_maintenance);
  }
}
