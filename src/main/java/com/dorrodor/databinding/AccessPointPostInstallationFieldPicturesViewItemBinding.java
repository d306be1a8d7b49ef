/*
 * Creates or attaches the binding for the access_point_post_installation_field_pictures_view_item
 * layout. The three-argument inflate does the work through inflateInternal with the default
 * DataBindingComponent. The one-argument inflate delegates to it with no parent, and bind wraps a
 * view already inflated from the layout. No views or variables are exposed beyond the root.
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
 * Binding for access_point_post_installation_field_pictures_view_item: its views that the code reads.
 */
public abstract class AccessPointPostInstallationFieldPicturesViewItemBinding extends ViewDataBinding {
  protected AccessPointPostInstallationFieldPicturesViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointPostInstallationFieldPicturesViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id passed here ties the returned binding to the item layout; attachToRoot only
    // matters when root is not null.
    return ViewDataBinding.<AccessPointPostInstallationFieldPicturesViewItemBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_pictures_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPostInstallationFieldPicturesViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding, so the caller must add its root to a parent.
    return inflate(inflater, null, false);
  }

  public static AccessPointPostInstallationFieldPicturesViewItemBinding bind(@NonNull View view) {
    // The view must have been inflated from the item layout, because the result is cast to this
    // binding type.
    return (AccessPointPostInstallationFieldPicturesViewItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_post_installation_field_pictures_view_item);
  }
}
