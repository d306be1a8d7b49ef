/*
 * Base binding for the bus item layout: no view fields or variables, only the inflate and bind
 * calls that create or attach the binding with the default binding component.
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
 * Binding for access_point_setup_parameter_bus_2_easy_item: its views that the code reads.
 */
public abstract class AccessPointSetupParameterBus2EasyItemBinding extends ViewDataBinding {
  protected AccessPointSetupParameterBus2EasyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointSetupParameterBus2EasyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the item is added to root; otherwise root only supplies layout
    // parameters and the caller adds the view.
    return ViewDataBinding.<AccessPointSetupParameterBus2EasyItemBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_bus_2_easy_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterBus2EasyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterBus2EasyItemBinding bind(@NonNull View view) {
    // The view must be this layout's root, and the result is cast to this type.
    return (AccessPointSetupParameterBus2EasyItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_bus_2_easy_item);
  }
}
