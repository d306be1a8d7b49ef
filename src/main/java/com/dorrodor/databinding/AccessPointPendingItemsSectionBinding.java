/*
 * Declares the binding type for the access_point_pending_items_section layout. It exposes the
 * section's RecyclerView and send-all RaisedButton and holds two bindable variables, an int count
 * and a RecyclerView adapter, which subclasses set through abstract setters. Static inflate and
 * bind methods resolve the concrete binding.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for access_point_pending_items_section: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointPendingItemsSectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton sendAllButton;

  /**
   * Defaults to 0 until setCount is called.
   */
  @Bindable
  protected int mCount;

  /**
   * Raw Adapter type, so any adapter can be set without a type argument, and null is allowed.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  /**
   * Both views arrive already found in the inflated tree and are kept as final fields.
   */
  protected AccessPointPendingItemsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.common.view.components.RaisedButton sendAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sendAllButton = sendAllButton;
  }

  /**
   * Abstract so the concrete class can mark the count bit and request a rebind.
   */
  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  /**
   * Abstract for the same reason as setCount, with its own dirty bit.
   */
  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static AccessPointPendingItemsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointPendingItemsSectionBinding>inflateInternal(inflater, R.layout.access_point_pending_items_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPendingItemsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  public static AccessPointPendingItemsSectionBinding bind(@NonNull View view) {
    // The cast holds only for the root view of access_point_pending_items_section.
    return (AccessPointPendingItemsSectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_pending_items_section);
  }
}
