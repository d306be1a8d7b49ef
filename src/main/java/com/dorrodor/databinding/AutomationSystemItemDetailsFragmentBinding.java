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
 * Binding for automation_system_item_details_fragment: its views that the code reads.
 */
public abstract class AutomationSystemItemDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing itemName;

  protected AutomationSystemItemDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  @NonNull
  public static AutomationSystemItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemItemDetailsFragmentBinding>inflateInternal(inflater, R.layout.automation_system_item_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AutomationSystemItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomationSystemItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AutomationSystemItemDetailsFragmentBinding>inflateInternal(inflater, R.layout.automation_system_item_details_fragment, null, false, component);
  }

  public static AutomationSystemItemDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomationSystemItemDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutomationSystemItemDetailsFragmentBinding)bind(component, view, R.layout.automation_system_item_details_fragment);
  }
}
