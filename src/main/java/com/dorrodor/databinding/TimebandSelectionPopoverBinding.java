/*
 * Holds the TextView and the ArrowView of the timeband_selection_popover layout and gives static
 * entry points that inflate that layout, or bind an existing view of it, through the default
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
 * Binding for timeband_selection_popover: its views that the code reads.
 */
public abstract class TimebandSelectionPopoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final com.dorrodor.common.view.components.ArrowView viewArrowDown;

  /**
   * Fields are final and set only here, so each binding keeps the views of its own tree.
   */
  protected TimebandSelectionPopoverBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, com.dorrodor.common.view.components.ArrowView viewArrowDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.viewArrowDown = viewArrowDown;
  }

  @NonNull
  public static TimebandSelectionPopoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimebandSelectionPopoverBinding>inflateInternal(inflater, R.layout.timeband_selection_popover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandSelectionPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  public static TimebandSelectionPopoverBinding bind(@NonNull View view) {
    // Works only on a view that is the root of this layout; the returned binding is cast to this
    // type.
    return (TimebandSelectionPopoverBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_selection_popover);
  }
}
