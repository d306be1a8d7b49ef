/*
 * Declares typed view handles and a view-model slot for the user courses fragment layout, plus
 * static ways to get an instance. inflate creates the layout and its binding together, while bind
 * wraps a layout view that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding. setViewmodel is left to a subclass, which stores the model in mViewmodel, and
 * getViewmodel returns that field.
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
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.course.viewmodel.UserCoursesViewModel;

public abstract class UserCoursesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RaisedButton cancelSubscriptionBtn;

  /**
   * A nested binding for the included course details layout, not a plain view.
   */
  @NonNull
  public final UserCourseDetailsBinding courseDetails;

  @NonNull
  public final RecyclerView coursesRecyclerView;

  @NonNull
  public final SCTextView suggestions;

  /**
   * Stays null until a subclass's setViewmodel stores a model.
   */
  @Bindable
  protected UserCoursesViewModel mViewmodel;

  protected UserCoursesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RaisedButton cancelSubscriptionBtn, UserCourseDetailsBinding courseDetails,
      RecyclerView coursesRecyclerView, SCTextView suggestions) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSubscriptionBtn = cancelSubscriptionBtn;
    this.courseDetails = courseDetails;
    this.coursesRecyclerView = coursesRecyclerView;
    this.suggestions = suggestions;
  }

  public abstract void setViewmodel(@Nullable UserCoursesViewModel viewmodel);

  @Nullable
  public UserCoursesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static UserCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new view, and when attachToRoot is true it also
    // becomes the view's parent.
    return ViewDataBinding.<UserCoursesFragmentBinding>inflateInternal(inflater, R.layout.user_courses_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<UserCoursesFragmentBinding>inflateInternal(inflater, R.layout.user_courses_fragment, null, false, component);
  }

  public static UserCoursesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCoursesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from user_courses_fragment.
    return (UserCoursesFragmentBinding)bind(component, view, R.layout.user_courses_fragment);
  }
}
