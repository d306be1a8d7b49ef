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
 * Binding for device_for_assign_view: its views that the code reads.
 */
public abstract class DeviceForAssignViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAssign;

  protected DeviceForAssignViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonAssign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAssign = buttonAssign;
  }

  @NonNull
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DeviceForAssignViewBinding>inflateInternal(inflater, R.layout.device_for_assign_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceForAssignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceForAssignViewBinding bind(@NonNull View view) {
    return (DeviceForAssignViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_for_assign_view);
  }
}
