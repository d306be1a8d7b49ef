/*
 * Declares a binding for the timeband_set_functions_item layout that exposes no child views, only
 * the root, and offers static helpers to inflate the layout or bind an existing view of it through
 * the default binding component.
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
 * Binding for timeband_set_functions_item: its views that the code reads.
 */
public abstract class TimebandSetFunctionsItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no child view of this layout is exposed.
   */
  protected TimebandSetFunctionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TimebandSetFunctionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimebandSetFunctionsItemBinding>inflateInternal(inflater, R.layout.timeband_set_functions_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandSetFunctionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be this layout's root.
   */
  public static TimebandSetFunctionsItemBinding bind(@NonNull View view) {
    return (TimebandSetFunctionsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_set_functions_item);
  }
}
