/*
 * Declares the binding for the location course list item layout: public handles to its arrow,
 * image, item container and title views, plus the @Bindable view model field that a concrete
 * subclass fills through setViewmodel. The static inflate and bind methods create or attach a
 * binding for R.layout.location_course_item. Each of them ends in the library's inflateInternal or
 * bind call with a binding component.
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
import com.dorrodor.course.viewmodel.LocationCourseItemViewModel;

public abstract class LocationCourseItemBinding extends ViewDataBinding {
  @Bindable
  protected LocationCourseItemViewModel mViewmodel;

  public final ImageView arrow;

  public final ImageView courseImage;

  public final RelativeLayout listItem;

  public final SCTextView title;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the four views arrive from the
   * subclass's mapped bindings array, already cast, in this order.
   */
  protected LocationCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView courseImage, RelativeLayout listItem, SCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.courseImage = courseImage;
    this.listItem = listItem;
    this.title = title;
  }

  /**
   * Supplies DataBindingUtil's default component; the overload it calls does the inflation.
   */
  public static LocationCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LocationCourseItemBinding>inflateInternal(inflater, R.layout.location_course_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  public static LocationCourseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCourseItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LocationCourseItemBinding>inflateInternal(inflater, R.layout.location_course_item, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view of this layout instead of inflating a new one.
   */
  public static LocationCourseItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCourseItemBinding bind(View view, Object component) {
    return (LocationCourseItemBinding)bind(component, view, R.layout.location_course_item);
  }

  public LocationCourseItemViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(LocationCourseItemViewModel viewmodel);
}
