/*
 * Declares the binding type for the access_point_pending_object_show_all_item layout. It exposes
 * no views and no variables, only static inflate and bind methods that resolve the concrete
 * binding through DataBindingUtil's default component.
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
 * Binding for access_point_pending_object_show_all_item: its views that the code reads.
 */
public abstract class AccessPointPendingObjectShowAllItemBinding extends ViewDataBinding {
  /**
   * Takes no views, since the class exposes none.
   */
  protected AccessPointPendingObjectShowAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointPendingObjectShowAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AccessPointPendingObjectShowAllItemBinding>inflateInternal(inflater, R.layout.access_point_pending_object_show_all_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPendingObjectShowAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  public static AccessPointPendingObjectShowAllItemBinding bind(@NonNull View view) {
    // The cast holds only for the root view of this layout.
    return (AccessPointPendingObjectShowAllItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_pending_object_show_all_item);
  }
}
