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
 * Binding for mobile_for_manage_view: its views that the code reads and the variables that it sets.
 */
public abstract class MobileForManageViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRemove;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRenew;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel mViewModel;

  protected MobileForManageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonRemove, com.dorrodor.common.view.components.RaisedButton buttonRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRemove = buttonRemove;
    this.buttonRenew = buttonRenew;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MobileForManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileForManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobileForManageViewBinding>inflateInternal(inflater, R.layout.mobile_for_manage_view, root, attachToRoot, component);
  }

  @NonNull
  public static MobileForManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileForManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobileForManageViewBinding>inflateInternal(inflater, R.layout.mobile_for_manage_view, null, false, component);
  }

  public static MobileForManageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileForManageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MobileForManageViewBinding)bind(component, view, R.layout.mobile_for_manage_view);
  }
}
