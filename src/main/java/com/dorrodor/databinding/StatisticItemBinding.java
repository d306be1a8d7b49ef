/*
 * Exposes statistic_item as a binding with no view fields and no variables. It serves only to
 * inflate the layout or wrap an existing view, and the returned object holds the root.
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
 * Binding for statistic_item: its views that the code reads.
 */
public abstract class StatisticItemBinding extends ViewDataBinding {
  /**
   * Only the base class state is set; the subclasses pass 0 as the local field count.
   */
  protected StatisticItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns whichever binding the library creates for the inflated view, typed as
   * StatisticItemBinding.
   */
  @NonNull
  public static StatisticItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StatisticItemBinding>inflateInternal(inflater, R.layout.statistic_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller attaches the root.
   */
  @NonNull
  public static StatisticItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from statistic_item; the cast relies on that.
   */
  public static StatisticItemBinding bind(@NonNull View view) {
    return (StatisticItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.statistic_item);
  }
}
