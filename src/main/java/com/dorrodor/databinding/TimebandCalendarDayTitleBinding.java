/*
 * Declares the binding for the timeband_calendar_day_title layout, whose only exposed view is the
 * day-name SCTextViewNoLineSpacing, kept in a final field set by the constructor. No variables are
 * bindable, so callers set the text themselves. They get the binding from static inflate or bind,
 * both resolving R.layout.timeband_calendar_day_title with the default binding component.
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
 * Binding for timeband_calendar_day_title: its views that the code reads.
 */
public abstract class TimebandCalendarDayTitleBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName;

  protected TimebandCalendarDayTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDayName = textViewDayName;
  }

  @NonNull
  public static TimebandCalendarDayTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<TimebandCalendarDayTitleBinding>inflateInternal(inflater, R.layout.timeband_calendar_day_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandCalendarDayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimebandCalendarDayTitleBinding bind(@NonNull View view) {
    return (TimebandCalendarDayTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_calendar_day_title);
  }
}
