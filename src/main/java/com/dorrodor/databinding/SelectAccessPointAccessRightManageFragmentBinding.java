/*
 * Abstract binding for the layout that selects an access point for managing access rights, shaped
 * like the assign variant. It holds one FrameLayout list container, set by the concrete subclass.
 * Static inflate and bind methods find the layout by resource id using the default binding
 * component.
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
 * Binding for select_access_point_access_right_manage_fragment: its views that the code reads.
 */
public abstract class SelectAccessPointAccessRightManageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout listContainer;

  protected SelectAccessPointAccessRightManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
  }

  @NonNull
  public static SelectAccessPointAccessRightManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectAccessPointAccessRightManageFragmentBinding>inflateInternal(inflater, R.layout.select_access_point_access_right_manage_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectAccessPointAccessRightManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the root comes back detached and no container
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  public static SelectAccessPointAccessRightManageFragmentBinding bind(@NonNull View view) {
    return (SelectAccessPointAccessRightManageFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_access_point_access_right_manage_fragment);
  }
}
