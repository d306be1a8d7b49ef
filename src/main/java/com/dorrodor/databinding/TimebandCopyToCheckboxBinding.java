/*
 * Declares the binding for the timeband_copy_to_checkbox layout, exposing a CheckBox and a
 * TextView as final fields set once by the constructor. There are no bindable variables. Callers
 * obtain an instance from static inflate or bind, which resolve R.layout.timeband_copy_to_checkbox
 * through ViewDataBinding with the default binding component, and then work with the two views
 * directly.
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
 * Binding for timeband_copy_to_checkbox: its views that the code reads.
 */
public abstract class TimebandCopyToCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView textView;

  protected TimebandCopyToCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @NonNull
  public static TimebandCopyToCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimebandCopyToCheckboxBinding>inflateInternal(inflater, R.layout.timeband_copy_to_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandCopyToCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  public static TimebandCopyToCheckboxBinding bind(@NonNull View view) {
    return (TimebandCopyToCheckboxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_copy_to_checkbox);
  }
}
