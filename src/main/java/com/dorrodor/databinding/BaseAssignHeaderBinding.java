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
 * Binding for base_assign_header: its views that the code reads.
 */
public abstract class BaseAssignHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewLegend;

  protected BaseAssignHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View viewLegend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLegend = viewLegend;
  }

  @NonNull
  public static BaseAssignHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseAssignHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseAssignHeaderBinding>inflateInternal(inflater, R.layout.base_assign_header, root, attachToRoot, component);
  }

  @NonNull
  public static BaseAssignHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseAssignHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseAssignHeaderBinding>inflateInternal(inflater, R.layout.base_assign_header, null, false, component);
  }

  public static BaseAssignHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseAssignHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseAssignHeaderBinding)bind(component, view, R.layout.base_assign_header);
  }
}
