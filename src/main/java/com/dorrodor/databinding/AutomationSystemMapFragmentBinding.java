/*
 * Declares the map fragment binding: it holds the MapView from automation_system_map_fragment in a
 * final public field and offers static inflate and bind entry points through the default binding
 * component.
 */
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
    // Inflates the map fragment layout; root and attachToRoot behave as they do with
    // LayoutInflater.
    return ViewDataBinding.<AutomationSystemMapFragmentBinding>inflateInternal(inflater, R.layout.automation_system_map_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root view.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemMapFragmentBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout.
    return (AutomationSystemMapFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_map_fragment);
  }
}
