/*
 * Returns bindings for the access_point_post_installation_field_text_view layout, either by
 * inflating it or by binding a view already inflated from it. All paths pass the layout id and the
 * default DataBindingComponent to the base class. The binding has no view fields or variables, so
 * callers use only its root.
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
 * Binding for access_point_post_installation_field_text_view: its views that the code reads.
 */
public abstract class AccessPointPostInstallationFieldTextViewBinding extends ViewDataBinding {
  protected AccessPointPostInstallationFieldTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count given here sets how many observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointPostInstallationFieldTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated layout is added to root only if attachToRoot is true and root is not null.
    return ViewDataBinding.<AccessPointPostInstallationFieldTextViewBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_text_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPostInstallationFieldTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding with no parent.
    return inflate(inflater, null, false);
  }

  public static AccessPointPostInstallationFieldTextViewBinding bind(@NonNull View view) {
    // The view should come from the text_view layout, since the returned binding is cast to this
    // type.
    return (AccessPointPostInstallationFieldTextViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_post_installation_field_text_view);
  }
}
