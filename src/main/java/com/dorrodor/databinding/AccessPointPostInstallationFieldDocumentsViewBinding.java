/*
 * Declares the binding type for the access_point_post_installation_field_documents_view layout. It
 * exposes no views or variables and provides static inflate and bind methods that resolve the
 * concrete binding through DataBindingUtil's default component.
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
 * Binding for access_point_post_installation_field_documents_view: its views that the code reads.
 */
public abstract class AccessPointPostInstallationFieldDocumentsViewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; only the component, root and observer slot count reach the base
   * class.
   */
  protected AccessPointPostInstallationFieldDocumentsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointPostInstallationFieldDocumentsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout is inflated and wrapped in its binding, and attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AccessPointPostInstallationFieldDocumentsViewBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_documents_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPostInstallationFieldDocumentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  public static AccessPointPostInstallationFieldDocumentsViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast to succeed.
    return (AccessPointPostInstallationFieldDocumentsViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_post_installation_field_documents_view);
  }
}
