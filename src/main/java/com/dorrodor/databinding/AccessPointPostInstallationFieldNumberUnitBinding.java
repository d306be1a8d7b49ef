/*
 * Gives callers two ways to get a binding for the access_point_post_installation_field_number_unit
 * layout: inflate it, or bind a view already inflated from it. Both use the default
 * DataBindingComponent. The class exposes no view fields or variables, so callers reach the layout
 * only through the root held by the base class.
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
 * Binding for access_point_post_installation_field_number_unit: its views that the code reads.
 */
public abstract class AccessPointPostInstallationFieldNumberUnitBinding extends ViewDataBinding {
  protected AccessPointPostInstallationFieldNumberUnitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointPostInstallationFieldNumberUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; with a null root it is
    // never attached.
    return ViewDataBinding.<AccessPointPostInstallationFieldNumberUnitBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_number_unit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPostInstallationFieldNumberUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointPostInstallationFieldNumberUnitBinding bind(@NonNull View view) {
    // The view passed in must come from this layout for the cast to hold.
    return (AccessPointPostInstallationFieldNumberUnitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_post_installation_field_number_unit);
  }
}
