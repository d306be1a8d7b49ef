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
 * Binding for access_point_setup_parameter_bus_2_easy_item: its views that the code reads.
 */
public abstract class AccessPointSetupParameterBus2EasyItemBinding extends ViewDataBinding {
  protected AccessPointSetupParameterBus2EasyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointSetupParameterBus2EasyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointSetupParameterBus2EasyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointSetupParameterBus2EasyItemBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_bus_2_easy_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointSetupParameterBus2EasyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointSetupParameterBus2EasyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointSetupParameterBus2EasyItemBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_bus_2_easy_item, null, false, component);
  }

  public static AccessPointSetupParameterBus2EasyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointSetupParameterBus2EasyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccessPointSetupParameterBus2EasyItemBinding)bind(component, view, R.layout.access_point_setup_parameter_bus_2_easy_item);
  }
}
