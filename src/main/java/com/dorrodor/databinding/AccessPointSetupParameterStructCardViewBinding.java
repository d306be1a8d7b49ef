/*
 * Declares the binding for the struct parameter card. It exposes the edit-text and spinner header
 * views as public fields and holds a bindable AccessPointStructParameterCardViewModel with its
 * getter. Static factories inflate the layout or bind an existing view. The subclass implements
 * setViewModel and writes the card's title and background from the model.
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
 * Binding for access_point_setup_parameter_struct_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterStructCardViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextView;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerView;

  /**
   * Stays null until setViewModel is called; while it is null, the subclass writes nothing to the
   * views.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel mViewModel;

  /**
   * Receives the two views already cast by the subclass from slots 1 and 2.
   */
  protected AccessPointSetupParameterStructCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView editTextView, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextView = editTextView;
    this.spinnerView = spinnerView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterStructCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointSetupParameterStructCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_struct_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterStructCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent and is not attached, so the layout params of the layout root are
    // dropped.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterStructCardViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (AccessPointSetupParameterStructCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_struct_card_view);
  }
}
