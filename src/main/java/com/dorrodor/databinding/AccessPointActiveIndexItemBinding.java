/*
 * Typed access to the access_point_active_index_item layout: the index text view plus two bindable
 * values, active and index, whose setters the subclass implements and whose getters return the
 * stored fields. The inflate overloads build a new view tree from the layout, and the bind
 * overloads wrap a view already inflated from it; both go through ViewDataBinding, with
 * DataBindingUtil's default component unless one is passed.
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
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class AccessPointActiveIndexItemBinding extends ViewDataBinding {
  @NonNull
  public final SCTextViewNoLineSpacing textViewIdx;

  /**
   * Written by the subclass setters before a rebind is requested, so the getters return the new
   * value at once even while the views still show the old one.
   */
  @Bindable
  protected boolean mActive;

  @Bindable
  protected int mIndex;

  protected AccessPointActiveIndexItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SCTextViewNoLineSpacing textViewIdx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewIdx = textViewIdx;
  }

  public abstract void setActive(boolean active);

  public boolean getActive() {
    return mActive;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static AccessPointActiveIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload that takes one explicitly is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointActiveIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointActiveIndexItemBinding>inflateInternal(inflater, R.layout.access_point_active_index_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointActiveIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointActiveIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false, so the new view has no parent until the caller adds it.
    return ViewDataBinding.<AccessPointActiveIndexItemBinding>inflateInternal(inflater, R.layout.access_point_active_index_item, null, false, component);
  }

  public static AccessPointActiveIndexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointActiveIndexItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from access_point_active_index_item.
    return (AccessPointActiveIndexItemBinding)bind(component, view, R.layout.access_point_active_index_item);
  }
}
