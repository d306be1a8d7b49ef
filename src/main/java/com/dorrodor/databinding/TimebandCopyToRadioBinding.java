/*
 * Declares the binding for the timeband_copy_to_radio layout, exposing a RadioButton and a
 * TextView as final fields assigned once in the constructor. It has no bindable variables. Static
 * inflate and bind both resolve R.layout.timeband_copy_to_radio through ViewDataBinding with the
 * default binding component, so callers reach the two views with their types already cast.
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
 * Binding for timeband_copy_to_radio: its views that the code reads.
 */
public abstract class TimebandCopyToRadioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView textView;

  protected TimebandCopyToRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton radioButton, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @NonNull
  public static TimebandCopyToRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimebandCopyToRadioBinding>inflateInternal(inflater, R.layout.timeband_copy_to_radio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandCopyToRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimebandCopyToRadioBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one; the cast assumes the view came from
    // timeband_copy_to_radio.
    return (TimebandCopyToRadioBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_copy_to_radio);
  }
}
