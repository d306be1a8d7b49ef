/*
 * Declares the typed handle for the inputs/outputs page, which wraps an included inputs/outputs
 * view binding and carries one bindable view model. The abstract setViewModel is implemented by
 * the subclass, which forwards the model into the included binding; getViewModel just returns the
 * stored field. The static inflate and bind overloads build or attach the handle for the page
 * layout resource. The overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class AccessPointMonitorInputsOutputsPageBinding extends ViewDataBinding {
  /**
   * Binding of the included inputs/outputs layout; the page reaches the lists and labels only
   * through this field.
   */
  @NonNull
  public final AccessPointMonitorInputsOutputsViewBinding viewInputsOutputs;

  /**
   * Set only through setViewModel, and null until then.
   */
  @Bindable
  protected AccessPointMonitorViewModel mViewModel;

  protected AccessPointMonitorInputsOutputsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessPointMonitorInputsOutputsViewBinding viewInputsOutputs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewInputsOutputs = viewInputsOutputs;
  }

  public abstract void setViewModel(@Nullable AccessPointMonitorViewModel viewModel);

  @Nullable
  public AccessPointMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorInputsOutputsPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessPointMonitorInputsOutputsPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated page.
    return ViewDataBinding.<AccessPointMonitorInputsOutputsPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_page, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorInputsOutputsPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessPointMonitorInputsOutputsPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<AccessPointMonitorInputsOutputsPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_page, null, false, component);
  }

  /**
   * For a view already inflated from the page layout; delegates with the default component.
   */
  public static AccessPointMonitorInputsOutputsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorInputsOutputsPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointMonitorInputsOutputsPageBinding)bind(component, view, R.layout.access_point_monitor_inputs_outputs_page);
  }
}
