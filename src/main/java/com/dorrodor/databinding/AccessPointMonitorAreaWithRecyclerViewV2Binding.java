/*
 * Declares the binding for a layout holding a RecyclerView, with three bindable inputs: a
 * stick-to-bottom flag, a title and a visibility. They live in protected fields that the getters
 * return, while the abstract setters leave storing and applying them to the concrete subclass.
 * Every static inflate and bind overload ends in the base class's inflateInternal or bind for
 * layout access_point_monitor_area_with_recycler_view_v2; the shorter forms supply
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;

public abstract class AccessPointMonitorAreaWithRecyclerViewV2Binding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view resolved by the subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable backing fields; the getters below return them as stored, without triggering a rebind.
   */
  @Bindable
  protected boolean mStickToBottom;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mVisibility;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected AccessPointMonitorAreaWithRecyclerViewV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setStickToBottom(boolean stickToBottom);

  public boolean getStickToBottom() {
    return mStickToBottom;
  }

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setVisibility(int visibility);

  public int getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static AccessPointMonitorAreaWithRecyclerViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AccessPointMonitorAreaWithRecyclerViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorAreaWithRecyclerViewV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_area_with_recycler_view_v2, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorAreaWithRecyclerViewV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AccessPointMonitorAreaWithRecyclerViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorAreaWithRecyclerViewV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_area_with_recycler_view_v2, null, false, component);
  }

  @NonNull
  public static AccessPointMonitorAreaWithRecyclerViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static AccessPointMonitorAreaWithRecyclerViewV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view already inflated from this layout; the cast relies on the base bind
    // returning this binding type for that layout id.
    return (AccessPointMonitorAreaWithRecyclerViewV2Binding)bind(component, view, R.layout.access_point_monitor_area_with_recycler_view_v2);
  }
}
