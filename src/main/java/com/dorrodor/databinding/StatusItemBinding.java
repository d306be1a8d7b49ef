/*
 * Exposes status_item as a binding with no view fields and no variables; it only inflates the
 * layout or wraps an existing view, keeping hold of the root.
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
 * Binding for status_item: its views that the code reads.
 */
public abstract class StatusItemBinding extends ViewDataBinding {
  /**
   * Sets only base class state; the subclass passes 0 as the local field count.
   */
  protected StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding that the library creates for the inflated view, typed as
    // StatusItemBinding.
    return ViewDataBinding.<StatusItemBinding>inflateInternal(inflater, R.layout.status_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  public static StatusItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from status_item; the cast relies on that.
    return (StatusItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.status_item);
  }
}
