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
 * Binding for warranty_components_fragment: its views that the code reads.
 */
public abstract class WarrantyComponentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton selectAllButton;

  protected WarrantyComponentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton selectAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllButton = selectAllButton;
  }

  @NonNull
  public static WarrantyComponentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarrantyComponentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WarrantyComponentsFragmentBinding>inflateInternal(inflater, R.layout.warranty_components_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WarrantyComponentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarrantyComponentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WarrantyComponentsFragmentBinding>inflateInternal(inflater, R.layout.warranty_components_fragment, null, false, component);
  }

  public static WarrantyComponentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WarrantyComponentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WarrantyComponentsFragmentBinding)bind(component, view, R.layout.warranty_components_fragment);
  }
}
