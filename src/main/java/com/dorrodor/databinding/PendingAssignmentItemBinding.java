/*
 * Abstract binding for the pending_assignment_item layout. It exposes no views and no variables,
 * so it offers only the static inflate and bind helpers, which go through the default binding
 * component.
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
 * Binding for pending_assignment_item: its views that the code reads.
 */
public abstract class PendingAssignmentItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none beyond its root.
   */
  protected PendingAssignmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PendingAssignmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates pending_assignment_item through the shared binding path, which picks the concrete
    // class for this layout.
    return ViewDataBinding.<PendingAssignmentItemBinding>inflateInternal(inflater, R.layout.pending_assignment_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PendingAssignmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  public static PendingAssignmentItemBinding bind(@NonNull View view) {
    // Wraps an already-inflated view. The cast only succeeds for a view from this layout.
    return (PendingAssignmentItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pending_assignment_item);
  }
}
