/*
 * Exposes the tab strip and view pager of the course_fragment layout as typed fields, and offers
 * two ways to get the binding: inflate builds the views from the layout, while bind wraps a view
 * tree already built from it. Both routes use the default binding component, and the concrete
 * subclass finds the two views and passes them to the constructor.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for course_fragment: its views that the code reads.
 */
public abstract class CourseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * The integer is the number of observed fields the subclass tracks and goes straight to the base
   * class, while the two views arrive already located by the subclass.
   */
  protected CourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CourseFragmentBinding>inflateInternal(inflater, R.layout.course_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view comes back detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  public static CourseFragmentBinding bind(@NonNull View view) {
    return (CourseFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_fragment);
  }
}
