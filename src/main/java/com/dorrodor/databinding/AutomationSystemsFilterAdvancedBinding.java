/*
 * Declares the binding type for the automation_systems_filter_advanced layout. It exposes the
 * layoutHeaderContent view, holds an AccessPointListViewModel, and offers static factories that
 * either inflate the layout or wrap a view already inflated from it. Subclasses supply
 * setViewModel, which decides how the model is observed and applied to the views.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel;

public abstract class AutomationSystemsFilterAdvancedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHeaderContent;

  @Bindable
  protected AccessPointListViewModel mViewModel;

  protected AutomationSystemsFilterAdvancedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutHeaderContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeaderContent = layoutHeaderContent;
  }

  @NonNull
  public static AutomationSystemsFilterAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. The deprecated overload lets a caller pass
    // its own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemsFilterAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemsFilterAdvancedBinding>inflateInternal(inflater, R.layout.automation_systems_filter_advanced, root, attachToRoot, component);
  }

  @NonNull
  public static AutomationSystemsFilterAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so its root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemsFilterAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemsFilterAdvancedBinding>inflateInternal(inflater, R.layout.automation_systems_filter_advanced, null, false, component);
  }

  public static AutomationSystemsFilterAdvancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomationSystemsFilterAdvancedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view. The cast assumes the view was inflated from
    // R.layout.automation_systems_filter_advanced.
    return (AutomationSystemsFilterAdvancedBinding)bind(component, view, R.layout.automation_systems_filter_advanced);
  }

  @Nullable
  public AccessPointListViewModel getViewModel() {
    // Returns the model last stored, or null before any model is set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AccessPointListViewModel viewModel);
}
