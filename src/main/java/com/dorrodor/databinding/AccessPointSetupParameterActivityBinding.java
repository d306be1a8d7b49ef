/*
 * Base binding for the setup-parameter activity layout: it declares no view fields and no
 * variables, and only exposes inflate and bind, which create or attach the binding with the
 * default binding component.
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
 * Binding for access_point_setup_parameter_activity: its views that the code reads.
 */
public abstract class AccessPointSetupParameterActivityBinding extends ViewDataBinding {
  /**
   * The count is passed straight through; the subclass gives 0 because it observes nothing.
   */
  protected AccessPointSetupParameterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointSetupParameterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the views are added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<AccessPointSetupParameterActivityBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  public static AccessPointSetupParameterActivityBinding bind(@NonNull View view) {
    return (AccessPointSetupParameterActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_activity);
  }
}
