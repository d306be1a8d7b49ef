/*
 * Declares the basic monitor page binding as three included sub-bindings (double motors, inputs
 * and outputs, single motor) plus a bindable view model field. A caller hands the view model to
 * setViewModel, which the concrete subclass implements, and reads it back through getViewModel.
 * The static inflate and bind methods create the binding for access_point_monitor_basic_page.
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
 * Binding for access_point_monitor_basic_page: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointMonitorBasicPageBinding extends ViewDataBinding {
  /**
   * Included layouts appear as their own binding objects, not as plain views.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorDoubleMotorsViewBinding viewDoubleMotors;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorInputsOutputsViewBinding viewInputsOutputs;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorSingleMotorViewBinding viewSingleMotor;

  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel mViewModel;

  /**
   * Stores the three included bindings. The subclass passes them in this order from slots 1 to 3.
   */
  protected AccessPointMonitorBasicPageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.AccessPointMonitorDoubleMotorsViewBinding viewDoubleMotors, com.dorrodor.databinding.AccessPointMonitorInputsOutputsViewBinding viewInputsOutputs, com.dorrodor.databinding.AccessPointMonitorSingleMotorViewBinding viewSingleMotor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDoubleMotors = viewDoubleMotors;
    this.viewInputsOutputs = viewInputsOutputs;
    this.viewSingleMotor = viewSingleMotor;
  }

  /**
   * The subclass implementation registers the model for change notifications as well as storing
   * it.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorBasicPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the page layout, including its three included layouts, with the default component.
    return ViewDataBinding.<AccessPointMonitorBasicPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_basic_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointMonitorBasicPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static AccessPointMonitorBasicPageBinding bind(@NonNull View view) {
    // The view must be the root of access_point_monitor_basic_page.
    return (AccessPointMonitorBasicPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_monitor_basic_page);
  }
}
