/*
 * Gives typed access to the add button, the calendar view, the calendar list and the offline
 * warning view of calendar_main_view. It declares no bindable variable, so callers use it only to
 * inflate or wrap the layout and reach these views. inflate and bind both go through
 * DataBindingUtil's default component. A subclass supplies the views through the protected
 * constructor.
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
 * Binding for calendar_main_view: its views that the code reads.
 */
public abstract class CalendarMainViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.FlatButton buttonAdd;

  @NonNull
  public final com.kizitonwose.calendarview.CalendarView calendarView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCalendar;

  @NonNull
  public final com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. The subclass shown passes 0.
   */
  protected CalendarMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.FlatButton buttonAdd, com.kizitonwose.calendarview.CalendarView calendarView, androidx.recyclerview.widget.RecyclerView recyclerViewCalendar, com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.calendarView = calendarView;
    this.recyclerViewCalendar = recyclerViewCalendar;
    this.textViewMessageOffline = textViewMessageOffline;
  }

  @NonNull
  public static CalendarMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CalendarMainViewBinding>inflateInternal(inflater, R.layout.calendar_main_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, and the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static CalendarMainViewBinding bind(@NonNull View view) {
    // The view is expected to be the root of calendar_main_view, since that layout id is passed to
    // bind.
    return (CalendarMainViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.calendar_main_view);
  }
}
