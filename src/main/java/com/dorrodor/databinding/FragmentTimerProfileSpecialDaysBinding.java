/*
 * Declares typed handles to the views of the fragment_timer_profile_special_days layout: month
 * navigation buttons, a container, calendar and legend lists, a month label and the included
 * popover. The static inflate methods build a fresh tree from the layout resource, while bind
 * wraps a tree that already exists. A subclass locates each view and hands it to the constructor,
 * which stores it in a final field. The popover arrives as a nested binding object, so its own
 * views are reached through it rather than directly from this class.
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
 * Binding for fragment_timer_profile_special_days: its views that the code reads.
 */
public abstract class FragmentTimerProfileSpecialDaysBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonNextMonth;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonPreviousMonth;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCalendar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewLegend;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMonthName;

  /**
   * Nested binding for the popover layout. Its pending work and lifecycle owner follow this
   * binding through the subclass.
   */
  @NonNull
  public final com.dorrodor.databinding.TimebandSelectionPopoverBinding timebandSelectionPopover;

  /**
   * Stores the views a subclass has already found. _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected FragmentTimerProfileSpecialDaysBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonNextMonth, com.dorrodor.common.view.components.RaisedButton buttonPreviousMonth, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContainer, androidx.recyclerview.widget.RecyclerView recyclerViewCalendar, androidx.recyclerview.widget.RecyclerView recyclerViewLegend, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMonthName, com.dorrodor.databinding.TimebandSelectionPopoverBinding timebandSelectionPopover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNextMonth = buttonNextMonth;
    this.buttonPreviousMonth = buttonPreviousMonth;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.recyclerViewCalendar = recyclerViewCalendar;
    this.recyclerViewLegend = recyclerViewLegend;
    this.textViewMonthName = textViewMonthName;
    this.timebandSelectionPopover = timebandSelectionPopover;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root supplies layout parameters
   * only and the new tree is returned unattached.
   */
  @NonNull
  public static FragmentTimerProfileSpecialDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentTimerProfileSpecialDaysBinding>inflateInternal(inflater, R.layout.fragment_timer_profile_special_days, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false yields a detached tree that carries no parent layout parameters.
   */
  @NonNull
  public static FragmentTimerProfileSpecialDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects the root of a tree inflated from fragment_timer_profile_special_days. The layout id
   * selects the binding class that gets created.
   */
  public static FragmentTimerProfileSpecialDaysBinding bind(@NonNull View view) {
    return (FragmentTimerProfileSpecialDaysBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_timer_profile_special_days);
  }
}
