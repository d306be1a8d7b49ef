/*
 * Typed access to the access_point_active_index_item_with_label layout: the index text view plus
 * three bindable values, label, active and index, whose setters the subclass implements and whose
 * getters return the stored fields. The inflate overloads build a new view tree from the layout
 * and the bind overloads wrap one already inflated from it, all through ViewDataBinding with
 * DataBindingUtil's default component unless one is given.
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

public abstract class AccessPointActiveIndexItemWithLabelBinding extends ViewDataBinding {
  /**
   * Only the index view is exposed here; the label view stays private to the subclass.
   */
  @NonNull
  public final SCTextViewNoLineSpacing textViewIdx;

  /**
   * Set by the subclass setters before a rebind is requested, so the getters return the new value
   * at once even if the views have not been updated yet.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected boolean mActive;

  @Bindable
  protected int mIndex;

  protected AccessPointActiveIndexItemWithLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SCTextViewNoLineSpacing textViewIdx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewIdx = textViewIdx;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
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
  public static AccessPointActiveIndexItemWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointActiveIndexItemWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id for the labelled variant; binding a view from the unlabelled layout
    // through this class is not what the cast in bind expects.
    return ViewDataBinding.<AccessPointActiveIndexItemWithLabelBinding>inflateInternal(inflater, R.layout.access_point_active_index_item_with_label, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointActiveIndexItemWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointActiveIndexItemWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false: the view has no parent until the caller adds it.
    return ViewDataBinding.<AccessPointActiveIndexItemWithLabelBinding>inflateInternal(inflater, R.layout.access_point_active_index_item_with_label, null, false, component);
  }

  public static AccessPointActiveIndexItemWithLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointActiveIndexItemWithLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointActiveIndexItemWithLabelBinding)bind(component, view, R.layout.access_point_active_index_item_with_label);
  }
}
