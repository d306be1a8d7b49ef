/*
 * Offers the ways to obtain a binding for the access_point_post_installation_field_pictures_view
 * layout: inflate it under an optional parent, inflate it detached, or bind an existing view of
 * that layout. Each path uses the default DataBindingComponent and returns the subclass chosen for
 * the layout. The binding has no view fields or variables, so only the root is reachable.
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
 * Binding for access_point_post_installation_field_pictures_view: its views that the code reads.
 */
public abstract class AccessPointPostInstallationFieldPicturesViewBinding extends ViewDataBinding {
  protected AccessPointPostInstallationFieldPicturesViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount sets how many observed fields the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointPostInstallationFieldPicturesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the layout is returned unattached.
    return ViewDataBinding.<AccessPointPostInstallationFieldPicturesViewBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_pictures_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPostInstallationFieldPicturesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static AccessPointPostInstallationFieldPicturesViewBinding bind(@NonNull View view) {
    // Works only on a view inflated from the pictures_view layout; the result is cast to this
    // type.
    return (AccessPointPostInstallationFieldPicturesViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_post_installation_field_pictures_view);
  }
}
