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
 * Binding for access_point_command_button: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointCommandButtonBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel mViewModel;

  protected AccessPointCommandButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointCommandButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCommandButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointCommandButtonBinding>inflateInternal(inflater, R.layout.access_point_command_button, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointCommandButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCommandButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointCommandButtonBinding>inflateInternal(inflater, R.layout.access_point_command_button, null, false, component);
  }

  public static AccessPointCommandButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointCommandButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccessPointCommandButtonBinding)bind(component, view, R.layout.access_point_command_button);
  }
}
