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
 * Binding for automation_system_map_fragment: its views that the code reads.
 */
public abstract class AutomationSystemMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  protected AutomationSystemMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.gms.maps.MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static AutomationSystemMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemMapFragmentBinding>inflateInternal(inflater, R.layout.automation_system_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AutomationSystemMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemMapFragmentBinding>inflateInternal(inflater, R.layout.automation_system_map_fragment, null, false, component);
  }

  public static AutomationSystemMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomationSystemMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutomationSystemMapFragmentBinding)bind(component, view, R.layout.automation_system_map_fragment);
  }
}
