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
 * Binding for select_item_access_right_assign_fragment: its views that the code reads.
 */
public abstract class SelectItemAccessRightAssignFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout listContainer;

  @NonNull
  public final com.dorrodor.databinding.AccessRightNavigationHeaderBinding navigationHeader;

  protected SelectItemAccessRightAssignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout listContainer, com.dorrodor.databinding.AccessRightNavigationHeaderBinding navigationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.navigationHeader = navigationHeader;
  }

  @NonNull
  public static SelectItemAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectItemAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectItemAccessRightAssignFragmentBinding>inflateInternal(inflater, R.layout.select_item_access_right_assign_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectItemAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectItemAccessRightAssignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectItemAccessRightAssignFragmentBinding>inflateInternal(inflater, R.layout.select_item_access_right_assign_fragment, null, false, component);
  }

  public static SelectItemAccessRightAssignFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectItemAccessRightAssignFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectItemAccessRightAssignFragmentBinding)bind(component, view, R.layout.select_item_access_right_assign_fragment);
  }
}
