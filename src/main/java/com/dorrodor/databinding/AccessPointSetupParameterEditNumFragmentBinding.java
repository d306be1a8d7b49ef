/*
 * Declares the binding for the numeric parameter edit layout. It exposes two id-mapped child views
 * as public fields for direct use by callers, and holds a view model behind an abstract setter and
 * a getter. Static factories inflate the layout or bind its root view. The concrete subclass
 * passes both child views to the protected constructor.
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
 * Binding for access_point_setup_parameter_edit_num_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterEditNumFragmentBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the editor component directly; set once from the mapped
   * views.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView descriptionField;

  /**
   * The second id-mapped child, also reached directly by callers rather than through the view
   * model.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing validationMessage;

  /**
   * Bindable view model; null until setViewModel runs.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel mViewModel;

  /**
   * The child views arrive already found and cast by the subclass, in the order description field,
   * then validation message.
   */
  protected AccessPointSetupParameterEditNumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView descriptionField, com.dorrodor.common.view.components.SCTextViewNoLineSpacing validationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionField = descriptionField;
    this.validationMessage = validationMessage;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterEditNumFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The framework picks the concrete class by layout id. With attachToRoot true, the inflated
    // view is added to root.
    return ViewDataBinding.<AccessPointSetupParameterEditNumFragmentBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_edit_num_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterEditNumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so sizing rules from a parent are not applied.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterEditNumFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (AccessPointSetupParameterEditNumFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_edit_num_fragment);
  }
}
