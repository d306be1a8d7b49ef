/*
 * Abstract data-binding class for the access_point_monitor_single_motor_view layout. It exposes
 * the layout's two progress image views and its separator view as public final fields, which the
 * constructor fills once. It also keeps the bindable view model for a subclass to set and provides
 * static factories that inflate the layout or bind an existing view. The factories without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which
 * pass the layout id to ViewDataBinding.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public abstract class AccessPointMonitorSingleMotorViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewProgress1;

  @NonNull
  public final AppCompatImageView imageViewProgress2;

  @NonNull
  public final View viewSeparator;

  @Bindable
  protected AccessPointMonitorViewModel mViewModel;

  protected AccessPointMonitorSingleMotorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewProgress1,
      AppCompatImageView imageViewProgress2, View viewSeparator) {
    // _localFieldCount sizes the observable slots the subclass watches; here it only goes to the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewProgress1 = imageViewProgress1;
    this.imageViewProgress2 = imageViewProgress2;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setViewModel(@Nullable AccessPointMonitorViewModel viewModel);

  @Nullable
  public AccessPointMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorSingleMotorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument overload inflates with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_single_motor_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorSingleMotorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorSingleMotorViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_single_motor_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorSingleMotorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_single_motor_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorSingleMotorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<AccessPointMonitorSingleMotorViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_single_motor_view, null, false, component);
  }

  public static AccessPointMonitorSingleMotorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccessPointMonitorSingleMotorViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the layout id picks the binding class to build.
    return (AccessPointMonitorSingleMotorViewBinding)bind(component, view, R.layout.access_point_monitor_single_motor_view);
  }
}
