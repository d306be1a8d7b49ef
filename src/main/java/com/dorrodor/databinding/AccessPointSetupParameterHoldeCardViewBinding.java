/*
 * Declares the binding for the hole parameter card layout. It holds one view model reference
 * behind an abstract setter and a plain getter. Static factories inflate the layout or bind an
 * existing root view. The concrete subclass implements the setter and the rebind cycle.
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
 * Binding for access_point_setup_parameter_holde_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterHoldeCardViewBinding extends ViewDataBinding {
  /**
   * Bindable view model; null until set.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointHoleParameterCardViewModel mViewModel;

  protected AccessPointSetupParameterHoldeCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointHoleParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointHoleParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterHoldeCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the data binding framework, which returns the subclass registered for this
    // layout id.
    return ViewDataBinding.<AccessPointSetupParameterHoldeCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_holde_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterHoldeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterHoldeCardViewBinding bind(@NonNull View view) {
    // Expects the root view of this layout.
    return (AccessPointSetupParameterHoldeCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_holde_card_view);
  }
}
