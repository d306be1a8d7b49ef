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
 * Binding for home_assistant_header_list: its views that the code reads.
 */
public abstract class HomeAssistantHeaderListBinding extends ViewDataBinding {
  protected HomeAssistantHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeAssistantHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAssistantHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAssistantHeaderListBinding>inflateInternal(inflater, R.layout.home_assistant_header_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAssistantHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAssistantHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeAssistantHeaderListBinding>inflateInternal(inflater, R.layout.home_assistant_header_list, null, false, component);
  }

  public static HomeAssistantHeaderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAssistantHeaderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeAssistantHeaderListBinding)bind(component, view, R.layout.home_assistant_header_list);
  }
}
