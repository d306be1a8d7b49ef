/*
 * Defines the typed binding for the access_point_status_view layout. It exposes the bindings of
 * two included layouts as fields and holds the AccessPointDetailsViewModel that a subclass pushes
 * into the views through setViewModel. The inflate overloads build the views from the layout
 * resource, and the bind overloads attach to a view that is already inflated. Overloads that take
 * no component use DataBindingUtil's default component.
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
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel;

public abstract class AccessPointStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final AccessPointDetailsConnectionButtonsBinding accessPointConnectionButtons;

  @NonNull
  public final AccessPointDetailsInstallerStatusBinding viewStatusInstaller;

  @Bindable
  protected AccessPointDetailsViewModel mViewModel;

  protected AccessPointStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccessPointDetailsConnectionButtonsBinding accessPointConnectionButtons,
      AccessPointDetailsInstallerStatusBinding viewStatusInstaller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointConnectionButtons = accessPointConnectionButtons;
    this.viewStatusInstaller = viewStatusInstaller;
  }

  @NonNull
  public static AccessPointStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both inflate the same
    // layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached to anything and gets no layout params from
    // a parent, so the caller must add it to a view tree itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_status_view, null, false, component);
  }

  public static AccessPointStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The cast
    // therefore holds only if the view really comes from access_point_status_view.
    return (AccessPointStatusViewBinding)bind(component, view, R.layout.access_point_status_view);
  }

  @Nullable
  public AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AccessPointDetailsViewModel viewModel);
}
