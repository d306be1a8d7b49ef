/*
 * Declares the typed binding for layout_x_axis_item and exposes six views as final fields. They
 * are the leftView and rightView containers, the number and text SCTextViews, the xAxisContainer
 * layout and the xAxisLineDivider view. There are no variables or observables, so the only state
 * is the view references. The static inflate overloads use inflateInternal with this layout id and
 * the default binding component, and bind wraps an already inflated tree of the same layout.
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
 * Binding for layout_x_axis_item: its views that the code reads.
 */
public abstract class LayoutXAxisItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout leftView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView number;

  @NonNull
  public final android.widget.LinearLayout rightView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView text;

  @NonNull
  public final android.widget.LinearLayout xAxisContainer;

  @NonNull
  public final android.view.View xAxisLineDivider;

  /**
   * Stores the views that the subclass resolved from slots 1 to 6, in that order. The fields are
   * final, so each reference is set once.
   */
  protected LayoutXAxisItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout leftView, com.dorrodor.common.view.components.SCTextView number, android.widget.LinearLayout rightView, com.dorrodor.common.view.components.SCTextView text, android.widget.LinearLayout xAxisContainer, android.view.View xAxisLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.number = number;
    this.rightView = rightView;
    this.text = text;
    this.xAxisContainer = xAxisContainer;
    this.xAxisLineDivider = xAxisLineDivider;
  }

  @NonNull
  public static LayoutXAxisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutXAxisItemBinding>inflateInternal(inflater, R.layout.layout_x_axis_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutXAxisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static LayoutXAxisItemBinding bind(@NonNull View view) {
    return (LayoutXAxisItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_x_axis_item);
  }
}
