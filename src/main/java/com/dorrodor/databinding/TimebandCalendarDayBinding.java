/*
 * Declares the binding for the timeband_calendar_day layout, exposing a badge FrameLayout and a
 * SCTextViewNoLineSpacing for the day as final fields assigned once in the constructor. With no
 * bindable variables, the class serves only as typed access to these views. Instances come from
 * static inflate or bind, both of which resolve R.layout.timeband_calendar_day with the default
 * binding component.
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
 * Binding for timeband_calendar_day: its views that the code reads.
 */
public abstract class TimebandCalendarDayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayoutBadge;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDay;

  protected TimebandCalendarDayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayoutBadge, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutBadge = frameLayoutBadge;
    this.textViewDay = textViewDay;
  }

  @NonNull
  public static TimebandCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimebandCalendarDayBinding>inflateInternal(inflater, R.layout.timeband_calendar_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places the returned root view.
    return inflate(inflater, null, false);
  }

  public static TimebandCalendarDayBinding bind(@NonNull View view) {
    // Reuses a view already inflated from timeband_calendar_day rather than inflating a new one.
    return (TimebandCalendarDayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_calendar_day);
  }
}
