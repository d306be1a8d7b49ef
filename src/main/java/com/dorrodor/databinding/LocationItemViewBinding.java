/*
 * Declares the binding for the location list item layout: public handles to its arrow, item
 * container and title views, plus the @Bindable LocationItemViewModel field that a concrete
 * subclass sets through setViewmodel. Static inflate and bind methods create or attach a binding
 * for R.layout.location_item_view. Each of them ends in the library's inflateInternal or bind call
 * with a binding component.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.course.viewmodel.LocationItemViewModel;

public abstract class LocationItemViewBinding extends ViewDataBinding {
  @Bindable
  protected LocationItemViewModel mViewmodel;

  public final ImageView arrow;

  public final RelativeLayout listItem;

  public final SCTextView title;

  /**
   * The three views arrive already mapped and typed from the subclass; the field count goes to
   * ViewDataBinding unchanged.
   */
  protected LocationItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, RelativeLayout listItem, SCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.listItem = listItem;
    this.title = title;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates.
   */
  public static LocationItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LocationItemViewBinding>inflateInternal(inflater, R.layout.location_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must place the returned root view itself.
   */
  public static LocationItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationItemViewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LocationItemViewBinding>inflateInternal(inflater, R.layout.location_item_view, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static LocationItemViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationItemViewBinding bind(View view, Object component) {
    return (LocationItemViewBinding)bind(component, view, R.layout.location_item_view);
  }

  /**
   * Returns null until setViewmodel has stored a model.
   */
  public LocationItemViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(LocationItemViewModel viewmodel);
}
