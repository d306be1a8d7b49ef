/*
 * Gives typed access to the three views of spinner_item_with_color: two text views and a plain
 * View. It declares no variables, so callers fill these views themselves after getting the binding
 * from inflate or bind.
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
 * Binding for spinner_item_with_color: its views that the code reads.
 */
public abstract class SpinnerItemWithColorBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing dropDown;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing inputValue;

  /**
   * Typed only as View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final android.view.View viewType;

  /**
   * Each view is stored once here; the subclass passes 0 as the local field count because nothing
   * is observed.
   */
  protected SpinnerItemWithColorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing dropDown, com.dorrodor.common.view.components.SCTextViewNoLineSpacing inputValue, android.view.View viewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDown = dropDown;
    this.inputValue = inputValue;
    this.viewType = viewType;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the inflated root is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static SpinnerItemWithColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SpinnerItemWithColorBinding>inflateInternal(inflater, R.layout.spinner_item_with_color, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, leaving the caller to attach the returned root.
   */
  @NonNull
  public static SpinnerItemWithColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from spinner_item_with_color; the cast relies on that.
   */
  public static SpinnerItemWithColorBinding bind(@NonNull View view) {
    return (SpinnerItemWithColorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.spinner_item_with_color);
  }
}
