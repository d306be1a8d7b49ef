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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimebandCalendarDayTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimebandCalendarDayTitleBinding>inflateInternal(inflater, R.layout.timeband_calendar_day_title, root, attachToRoot, component);
  }

  @NonNull
  public static TimebandCalendarDayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimebandCalendarDayTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimebandCalendarDayTitleBinding>inflateInternal(inflater, R.layout.timeband_calendar_day_title, null, false, component);
  }

  public static TimebandCalendarDayTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimebandCalendarDayTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimebandCalendarDayTitleBinding)bind(component, view, R.layout.timeband_calendar_day_title);
  }
}
