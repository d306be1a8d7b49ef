/*
 * Typed handle for the access_point_status_enduser layout. It exposes no views and no variables.
 * It only offers the static inflate and bind entry points, which build the subclass instance
 * through the default binding component.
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
 * Binding for access_point_status_enduser: its views that the code reads.
 */
public abstract class AccessPointStatusEnduserBinding extends ViewDataBinding {
  /**
   * No view fields to pass, so subclasses only forward the component, the root and the local field
   * count.
   */
  protected AccessPointStatusEnduserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointStatusEnduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and returns its binding; with attachToRoot true, the tree is also added
    // to root.
    return ViewDataBinding.<AccessPointStatusEnduserBinding>inflateInternal(inflater, R.layout.access_point_status_enduser, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointStatusEnduserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointStatusEnduserBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from access_point_status_enduser.
    return (AccessPointStatusEnduserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_status_enduser);
  }
}
