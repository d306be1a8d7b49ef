/*
 * Declares the binding for the location courses fragment layout: handles to two RecyclerViews,
 * three text views and an included course-details binding, plus the @Bindable
 * LocationCoursesViewModel field set through the abstract setViewmodel. Static inflate and bind
 * methods create or attach a binding for R.layout.location_courses_fragment. Each of them ends in
 * the library's inflateInternal or bind call with a binding component.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.course.viewmodel.LocationCoursesViewModel;

public abstract class LocationCoursesFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LocationCoursesViewModel mViewmodel;

  /**
   * This is a binding for the included details layout, not a view; the subclass forwards
   * invalidation, lifecycle owner and binding passes to it.
   */
  @NonNull
  public final UserCourseDetailsBinding courseDetails;

  public final RecyclerView coursesRecyclerView;

  public final SCTextView datesLabel;

  public final RecyclerView datesRecyclerView;

  public final SCTextView locationInfo;

  public final SCTextView locationName;

  /**
   * The six handles are stored as given; the subclass passes them from its mapped array, including
   * the included binding.
   */
  protected LocationCoursesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserCourseDetailsBinding courseDetails, RecyclerView coursesRecyclerView,
      SCTextView datesLabel, RecyclerView datesRecyclerView, SCTextView locationInfo,
      SCTextView locationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDetails = courseDetails;
    this.coursesRecyclerView = coursesRecyclerView;
    this.datesLabel = datesLabel;
    this.datesRecyclerView = datesRecyclerView;
    this.locationInfo = locationInfo;
    this.locationName = locationName;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates.
   */
  public static LocationCoursesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCoursesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LocationCoursesFragmentBinding>inflateInternal(inflater, R.layout.location_courses_fragment, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root view to a
   * container.
   */
  public static LocationCoursesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCoursesFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LocationCoursesFragmentBinding>inflateInternal(inflater, R.layout.location_courses_fragment, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout rather than inflating a new one.
   */
  public static LocationCoursesFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCoursesFragmentBinding bind(View view, Object component) {
    return (LocationCoursesFragmentBinding)bind(component, view, R.layout.location_courses_fragment);
  }

  /**
   * Returns the last model stored by setViewmodel, or null before any has been stored.
   */
  public LocationCoursesViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(LocationCoursesViewModel viewmodel);
}
