/*
 * Exposes two parts of the select_mobile_access_right_assign_fragment layout as final fields: a
 * FrameLayout container and the binding of the included navigation header. The static inflate and
 * bind methods get an instance from the data binding runtime, using its default binding component.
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
 * Binding for select_mobile_access_right_assign_fragment: its views that the code reads.
 */
public abstract class SelectMobileAccessRightAssignFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout listContainer;

  /**
   * The header is held as its own binding object, not as a View, so callers reach its views
   * through that binding.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessRightNavigationHeaderBinding navigationHeader;

  /**
   * Only subclasses call this, passing views already cast from the mapped view array;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected SelectMobileAccessRightAssignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout listContainer, com.dorrodor.databinding.AccessRightNavigationHeaderBinding navigationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.navigationHeader = navigationHeader;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static SelectMobileAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectMobileAccessRightAssignFragmentBinding>inflateInternal(inflater, R.layout.select_mobile_access_right_assign_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static SelectMobileAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of this layout, because the result is cast without a check.
   */
  public static SelectMobileAccessRightAssignFragmentBinding bind(@NonNull View view) {
    return (SelectMobileAccessRightAssignFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_mobile_access_right_assign_fragment);
  }
}
