/*
 * Exposes the RadioButton and TextView of the timeband_program_special_day layout and lets callers
 * inflate the layout or bind to an existing view of it, always through the default binding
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
 * Binding for timeband_program_special_day: its views that the code reads.
 */
public abstract class TimebandProgramSpecialDayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Views are set once here and never reassigned, as the fields are final.
   */
  protected TimebandProgramSpecialDayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton radioButton, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @NonNull
  public static TimebandProgramSpecialDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimebandProgramSpecialDayBinding>inflateInternal(inflater, R.layout.timeband_program_special_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandProgramSpecialDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller adds
    // the root itself.
    return inflate(inflater, null, false);
  }

  public static TimebandProgramSpecialDayBinding bind(@NonNull View view) {
    // Expects the root view of this layout; the cast ties the result to this type.
    return (TimebandProgramSpecialDayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_program_special_day);
  }
}
