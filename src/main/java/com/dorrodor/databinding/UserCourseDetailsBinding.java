/*
 * Declares the abstract binding for the user_course_details layout. It holds the map container,
 * the MapView, a floating navigate button and a title text view, all handed in by a subclass after
 * inflation. A nullable CourseDetailsViewModel slot is filled through the abstract setViewModel.
 * Its static inflate and bind factories map to R.layout.user_course_details and use
 * DataBindingUtil's default component when none is given.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.course.viewmodel.CourseDetailsViewModel;

public abstract class UserCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mapLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FloatingActionButton navigateBtn;

  @NonNull
  public final SCTextView title;

  /**
   * Null until a subclass stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected CourseDetailsViewModel mViewModel;

  /**
   * The fields are final, so each view reference is fixed once the constructor runs.
   */
  protected UserCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mapLayout, MapView mapView, FloatingActionButton navigateBtn,
      SCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.navigateBtn = navigateBtn;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CourseDetailsViewModel viewModel);

  @Nullable
  public CourseDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters.
    return ViewDataBinding.<UserCourseDetailsBinding>inflateInternal(inflater, R.layout.user_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static UserCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCourseDetailsBinding>inflateInternal(inflater, R.layout.user_course_details, null, false, component);
  }

  public static UserCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from user_course_details.
    return (UserCourseDetailsBinding)bind(component, view, R.layout.user_course_details);
  }
}
