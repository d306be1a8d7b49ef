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
 * Binding for layout_x_axis_item: its views that the code reads.
 */
public abstract class LayoutXAxisItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View leftView;

  @NonNull
  public final android.view.View number;

  @NonNull
  public final android.view.View rightView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing text;

  @NonNull
  public final android.widget.FrameLayout xAxisContainer;

  @NonNull
  public final android.view.View xAxisLineDivider;

  protected LayoutXAxisItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View leftView, android.view.View number, android.view.View rightView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing text, android.widget.FrameLayout xAxisContainer, android.view.View xAxisLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.number = number;
    this.rightView = rightView;
    this.text = text;
    this.xAxisContainer = xAxisContainer;
    this.xAxisLineDivider = xAxisLineDivider;
  }

  @NonNull
  public static LayoutXAxisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutXAxisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutXAxisItemBinding>inflateInternal(inflater, R.layout.layout_x_axis_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutXAxisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutXAxisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutXAxisItemBinding>inflateInternal(inflater, R.layout.layout_x_axis_item, null, false, component);
  }

  public static LayoutXAxisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutXAxisItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutXAxisItemBinding)bind(component, view, R.layout.layout_x_axis_item);
  }
}
