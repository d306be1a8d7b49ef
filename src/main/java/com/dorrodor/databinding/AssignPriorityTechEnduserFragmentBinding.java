/*
 * Abstract binding for assign_priority_tech_enduser_fragment. It declares no variables and only
 * exposes the FrameLayout named container. Callers get it through inflate or bind and use
 * container directly.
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
 * Binding for assign_priority_tech_enduser_fragment: its views that the code reads.
 */
public abstract class AssignPriorityTechEnduserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Receives the container FrameLayout already located by a subclass.
   */
  protected AssignPriorityTechEnduserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AssignPriorityTechEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates assign_priority_tech_enduser_fragment with the default binding component.
    return ViewDataBinding.<AssignPriorityTechEnduserFragmentBinding>inflateInternal(inflater, R.layout.assign_priority_tech_enduser_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssignPriorityTechEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static AssignPriorityTechEnduserFragmentBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout. The cast assumes that origin.
    return (AssignPriorityTechEnduserFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.assign_priority_tech_enduser_fragment);
  }
}
