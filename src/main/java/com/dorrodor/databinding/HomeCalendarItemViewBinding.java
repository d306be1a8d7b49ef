/*
 * Gives typed access to the home_calendar_item_view layout. The static factories inflate it or
 * wrap an existing view, and all of them use the default DataBindingComponent.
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
 * Binding for home_calendar_item_view: its views that the code reads.
 */
public abstract class HomeCalendarItemViewBinding extends ViewDataBinding {
  /**
   * The abstract type declares no view fields, so the constructor only forwards to
   * ViewDataBinding.
   */
  protected HomeCalendarItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeCalendarItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HomeCalendarItemViewBinding>inflateInternal(inflater, R.layout.home_calendar_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCalendarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new root is not attached, and the root layout parameters from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  public static HomeCalendarItemViewBinding bind(@NonNull View view) {
    return (HomeCalendarItemViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_calendar_item_view);
  }
}
