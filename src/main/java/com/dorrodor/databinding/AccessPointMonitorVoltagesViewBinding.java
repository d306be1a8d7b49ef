/*
 * Abstract data-binding class for the access_point_monitor_voltages_view layout. It holds two
 * bindable values: a nullable Boolean flag and the view model. Subclasses implement both setters
 * and write the protected fields the getters return. The static factories inflate the layout or
 * bind an existing view, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public abstract class AccessPointMonitorVoltagesViewBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mMotorsAmperVisible;

  @Bindable
  protected AccessPointMonitorViewModel mViewModel;

  protected AccessPointMonitorVoltagesViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMotorsAmperVisible(@Nullable Boolean motorsAmperVisible);

  public abstract void setViewModel(@Nullable AccessPointMonitorViewModel viewModel);

  @Nullable
  public Boolean getMotorsAmperVisible() {
    return mMotorsAmperVisible;
  }

  @Nullable
  public AccessPointMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorVoltagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument overload inflates with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_voltages_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorVoltagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorVoltagesViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_voltages_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorVoltagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_voltages_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorVoltagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached.
    return ViewDataBinding.<AccessPointMonitorVoltagesViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_voltages_view, null, false, component);
  }

  public static AccessPointMonitorVoltagesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccessPointMonitorVoltagesViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the layout id picks the binding class to build.
    return (AccessPointMonitorVoltagesViewBinding)bind(component, view, R.layout.access_point_monitor_voltages_view);
  }
}
