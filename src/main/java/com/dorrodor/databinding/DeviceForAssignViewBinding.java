/*
 * Declares the binding for the device assign layout: an assign button, four nested access point
 * row bindings and a bindable device item view model. The concrete subclass fills the rows and a
 * status text from the view model. inflate and bind create or attach instances for this layout
 * with the default binding component.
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
 * Binding for device_for_assign_view: its views that the code reads and the variables that it sets.
 */
public abstract class DeviceForAssignViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAssign;

  /**
   * Each row is a full nested binding of its own layout, so callers reach its views and its view
   * model through it, not just a plain view.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding firstAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding fourthAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding secondAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding thirdAccessPoint;

  /**
   * Holds the last view model given to setViewModel and stays null until then.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel mViewModel;

  /**
   * The rows arrive in the order first, fourth, second, third, and each is stored in the field of
   * the same name. A subclass must pass them in exactly this order.
   */
  protected DeviceForAssignViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonAssign, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding firstAccessPoint, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding fourthAccessPoint, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding secondAccessPoint, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding thirdAccessPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAssign = buttonAssign;
    this.firstAccessPoint = firstAccessPoint;
    this.fourthAccessPoint = fourthAccessPoint;
    this.secondAccessPoint = secondAccessPoint;
    this.thirdAccessPoint = thirdAccessPoint;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates device_for_assign_view. root supplies layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return ViewDataBinding.<DeviceForAssignViewBinding>inflateInternal(inflater, R.layout.device_for_assign_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding, so the caller adds its root view.
    return inflate(inflater, null, false);
  }

  public static DeviceForAssignViewBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout.
    return (DeviceForAssignViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_for_assign_view);
  }
}
