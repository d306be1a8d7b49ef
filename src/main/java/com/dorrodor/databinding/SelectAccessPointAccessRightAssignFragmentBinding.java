/*
 * Abstract binding for the layout that selects an access point for assigning an access right,
 * exposing its FrameLayout list container, which the concrete subclass supplies through the
 * constructor. Static inflate and bind methods locate the layout by resource id with the default
 * binding component and return this type.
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
 * Binding for select_access_point_access_right_assign_fragment: its views that the code reads.
 */
public abstract class SelectAccessPointAccessRightAssignFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout listContainer;

  protected SelectAccessPointAccessRightAssignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set only here, so the container reference stays fixed for the
    // binding's life.
    this.listContainer = listContainer;
  }

  @NonNull
  public static SelectAccessPointAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectAccessPointAccessRightAssignFragmentBinding>inflateInternal(inflater, R.layout.select_access_point_access_right_assign_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectAccessPointAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectAccessPointAccessRightAssignFragmentBinding bind(@NonNull View view) {
    return (SelectAccessPointAccessRightAssignFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_access_point_access_right_assign_fragment);
  }
}
