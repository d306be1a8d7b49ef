/*
 * Declares the typed handle for the view that shows the inputs and outputs lists: two recycler
 * views, plus two bindable values, an onlyActive flag and the view model. The subclass implements
 * both setters, and the getters return the stored fields, which are null until set. The inflate
 * and bind overloads create or attach the handle for this layout. The overloads without a
 * component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public abstract class AccessPointMonitorInputsOutputsViewBinding extends ViewDataBinding {
  /**
   * Public so code outside the binding can configure the list; executeBindings never touches
   * either recycler view.
   */
  @NonNull
  public final RecyclerView recyclerViewInputs;

  @NonNull
  public final RecyclerView recyclerViewOutputs;

  /**
   * Boxed: null counts as false, which selects the plain label strings.
   */
  @Bindable
  protected Boolean mOnlyActive;

  /**
   * Stored by setViewModel; no binding expression of this view reads it.
   */
  @Bindable
  protected AccessPointMonitorViewModel mViewModel;

  /**
   * The implementation passes 1, which reserves one observable slot.
   */
  protected AccessPointMonitorInputsOutputsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewInputs, RecyclerView recyclerViewOutputs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewInputs = recyclerViewInputs;
    this.recyclerViewOutputs = recyclerViewOutputs;
  }

  public abstract void setOnlyActive(@Nullable Boolean onlyActive);

  @Nullable
  public Boolean getOnlyActive() {
    return mOnlyActive;
  }

  public abstract void setViewModel(@Nullable AccessPointMonitorViewModel viewModel);

  @Nullable
  public AccessPointMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorInputsOutputsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessPointMonitorInputsOutputsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<AccessPointMonitorInputsOutputsViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorInputsOutputsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessPointMonitorInputsOutputsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<AccessPointMonitorInputsOutputsViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_view, null, false, component);
  }

  public static AccessPointMonitorInputsOutputsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorInputsOutputsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout, typed by the cast.
    return (AccessPointMonitorInputsOutputsViewBinding)bind(component, view, R.layout.access_point_monitor_inputs_outputs_view);
  }
}
