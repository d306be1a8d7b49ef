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
 * Binding for device_for_enduser_view: its views that the code reads and the variables that it sets.
 */
public abstract class DeviceForEnduserViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRenew;

  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding firstAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding fourthAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding secondAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding thirdAccessPoint;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel mViewModel;

  protected DeviceForEnduserViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonRenew, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding firstAccessPoint, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding fourthAccessPoint, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding secondAccessPoint, com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding thirdAccessPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRenew = buttonRenew;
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
  public static DeviceForEnduserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceForEnduserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceForEnduserViewBinding>inflateInternal(inflater, R.layout.device_for_enduser_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceForEnduserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceForEnduserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceForEnduserViewBinding>inflateInternal(inflater, R.layout.device_for_enduser_view, null, false, component);
  }

  public static DeviceForEnduserViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceForEnduserViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceForEnduserViewBinding)bind(component, view, R.layout.device_for_enduser_view);
  }
}
