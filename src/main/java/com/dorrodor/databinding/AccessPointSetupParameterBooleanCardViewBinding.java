/*
 * Base binding for the boolean parameter card: exposes the switch view and the card view model,
 * plus the inflate and bind calls that create or attach it with the default binding component. The
 * subclass implements setViewModel, which stores the model in mViewModel and schedules a pass that
 * pushes title, value, help, editable state and background into the views.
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
 * Binding for access_point_setup_parameter_boolean_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterBooleanCardViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSwitchView switchView;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointBooleanParameterCardViewModel mViewModel;

  protected AccessPointSetupParameterBooleanCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndSwitchView switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointBooleanParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointBooleanParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterBooleanCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the card is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<AccessPointSetupParameterBooleanCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_boolean_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterBooleanCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterBooleanCardViewBinding bind(@NonNull View view) {
    // The view must be the root of this card layout, and the result is cast to this type.
    return (AccessPointSetupParameterBooleanCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_boolean_card_view);
  }
}
