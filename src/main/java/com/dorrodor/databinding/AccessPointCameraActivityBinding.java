/*
 * Gives typed entry points to the access_point_camera_activity layout. The inflate overloads build
 * a new view tree together with its binding, and bind attaches a binding to a view tree already
 * inflated from that layout. It declares no view fields or variables.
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
 * Binding for access_point_camera_activity: its views that the code reads.
 */
public abstract class AccessPointCameraActivityBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed straight
   * through to ViewDataBinding.
   */
  protected AccessPointCameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointCameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointCameraActivityBinding>inflateInternal(inflater, R.layout.access_point_camera_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointCameraActivityBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this same layout.
    return (AccessPointCameraActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_camera_activity);
  }
}
