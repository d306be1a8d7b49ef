/*
 * Declares the binding for the custom value management layout. One id-mapped child, the
 * description field, is public for callers. The parameter card view model sits behind an abstract
 * setter and a getter. Static factories inflate the layout or bind its root, returning the
 * concrete subclass that passes the child view to the protected constructor.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for access_point_setup_parameter_manage_custom_value: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterManageCustomValueBinding extends ViewDataBinding {
  /**
   * A final public field, set once in the constructor from the mapped views.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView descriptionField;

  /**
   * Bindable; null until setViewModel is called.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel mViewModel;

  protected AccessPointSetupParameterManageCustomValueBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView descriptionField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionField = descriptionField;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterManageCustomValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the framework, where the layout id decides the concrete class. With
    // attachToRoot true, the view is added to root.
    return ViewDataBinding.<AccessPointSetupParameterManageCustomValueBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_manage_custom_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterManageCustomValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterManageCustomValueBinding bind(@NonNull View view) {
    // The view must be this layout's root.
    return (AccessPointSetupParameterManageCustomValueBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_manage_custom_value);
  }
}
