/*
 * Typed handle on the select_item layout, exposing a plain View called colorView, a radio button
 * and a text view, all found by id, with no bound variables. inflate and bind use the select_item
 * layout and the default binding component. SelectItemBindingImpl locates the three views for the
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
 * Binding for select_item: its views that the code reads.
 */
public abstract class SelectItemBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers reach just the base View methods without a cast.
   */
  @NonNull
  public final android.view.View colorView;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * The implementation passes 0 observable slots.
   */
  protected SelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View colorView, android.widget.RadioButton radioButton, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SelectItemBinding>inflateInternal(inflater, R.layout.select_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached; the caller places the root.
    return inflate(inflater, null, false);
  }

  public static SelectItemBinding bind(@NonNull View view) {
    // Expects a view inflated from select_item.
    return (SelectItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_item);
  }
}
