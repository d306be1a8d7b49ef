/*
 * Declares the binding for header_switch, exposing its SCSwitch as a final public field set once
 * by the constructor. The static inflate methods build the layout with the default binding
 * component and return the binding; bind wraps a view that already holds the layout.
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
 * Binding for header_switch: its views that the code reads.
 */
public abstract class HeaderSwitchBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped array, the view with id header_switch.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCSwitch headerSwitch;

  protected HeaderSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCSwitch headerSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSwitch = headerSwitch;
  }

  @NonNull
  public static HeaderSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderSwitchBinding>inflateInternal(inflater, R.layout.header_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a root attached to nothing.
    return inflate(inflater, null, false);
  }

  public static HeaderSwitchBinding bind(@NonNull View view) {
    return (HeaderSwitchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_switch);
  }
}
