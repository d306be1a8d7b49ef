/*
 * Holds four bindings for included automation_systems_counter layouts inside counters_view,
 * exposing each as a final field so callers can reach the counter's own views and variables. The
 * subclasses fill them from their bindings array, and the static methods inflate or bind the
 * layout through the library.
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
 * Binding for counters_view: its views that the code reads.
 */
public abstract class CountersViewBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; its root lies in this layout's tree, and the subclasses drive its
   * updates through this parent.
   */
  @NonNull
  public final com.dorrodor.databinding.AutomationSystemsCounterBinding firstCounter;

  @NonNull
  public final com.dorrodor.databinding.AutomationSystemsCounterBinding fourthCounter;

  @NonNull
  public final com.dorrodor.databinding.AutomationSystemsCounterBinding secondCounter;

  @NonNull
  public final com.dorrodor.databinding.AutomationSystemsCounterBinding thirdCounter;

  /**
   * Children arrive in alphabetical field order (first, fourth, second, third), which the
   * subclasses match when casting.
   */
  protected CountersViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.AutomationSystemsCounterBinding firstCounter, com.dorrodor.databinding.AutomationSystemsCounterBinding fourthCounter, com.dorrodor.databinding.AutomationSystemsCounterBinding secondCounter, com.dorrodor.databinding.AutomationSystemsCounterBinding thirdCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCounter = firstCounter;
    this.fourthCounter = fourthCounter;
    this.secondCounter = secondCounter;
    this.thirdCounter = thirdCounter;
  }

  @NonNull
  public static CountersViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CountersViewBinding>inflateInternal(inflater, R.layout.counters_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CountersViewBinding bind(@NonNull View view) {
    // The view must be the root of a counters_view layout.
    return (CountersViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.counters_view);
  }
}
