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
 * Binding for access_point_setup_parameters_status_not_expanded: its views that the code reads.
 */
public abstract class AccessPointSetupParametersStatusNotExpandedBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonToggleMenuExpand;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageBluetooth;

  protected AccessPointSetupParametersStatusNotExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonToggleMenuExpand, androidx.appcompat.widget.AppCompatImageView imageBluetooth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonToggleMenuExpand = buttonToggleMenuExpand;
    this.imageBluetooth = imageBluetooth;
  }

  @NonNull
  public static AccessPointSetupParametersStatusNotExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointSetupParametersStatusNotExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointSetupParametersStatusNotExpandedBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_status_not_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointSetupParametersStatusNotExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointSetupParametersStatusNotExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointSetupParametersStatusNotExpandedBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_status_not_expanded, null, false, component);
  }

  public static AccessPointSetupParametersStatusNotExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointSetupParametersStatusNotExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccessPointSetupParametersStatusNotExpandedBinding)bind(component, view, R.layout.access_point_setup_parameters_status_not_expanded);
  }
}
