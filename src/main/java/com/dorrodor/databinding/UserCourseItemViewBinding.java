/*
 * Declares the abstract binding for the course list row. It keeps the arrow image, the row's
 * RelativeLayout and the title text view, all passed in by a subclass once the view tree is
 * inflated. The model slot and its accessors use the spelling viewmodel, so the abstract setter is
 * setViewmodel. Its static inflate and bind factories resolve to R.layout.user_course_item_view
 * and use DataBindingUtil's default component when none is supplied.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.course.viewmodel.CourseItemViewModel;

public abstract class UserCourseItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final SCTextView title;

  /**
   * Null until a subclass's setViewmodel stores a model; getViewmodel returns it unchanged.
   */
  @Bindable
  protected CourseItemViewModel mViewmodel;

  /**
   * The views arrive already cast by the subclass, and the final fields keep them fixed
   * afterwards.
   */
  protected UserCourseItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, RelativeLayout listItem, SCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.listItem = listItem;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable CourseItemViewModel viewModel);

  @Nullable
  public CourseItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static UserCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCourseItemViewBinding>inflateInternal(inflater, R.layout.user_course_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserCourseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<UserCourseItemViewBinding>inflateInternal(inflater, R.layout.user_course_item_view, null, false, component);
  }

  public static UserCourseItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCourseItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from user_course_item_view.
    return (UserCourseItemViewBinding)bind(component, view, R.layout.user_course_item_view);
  }
}
