/*
 * Typed handle for the access_point_setup_parameters_status_expanded layout. It exposes the
 * collapse RaisedButton, the binding of the included connection-buttons layout, and one bindable
 * AccessPointSetupParametersViewModel. The subclass passes the views to the constructor and
 * implements setViewModel, which writes mViewModel; getViewModel only reads it back. The static
 * inflate and bind methods create or attach an instance with the default binding component.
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
 * Binding for access_point_setup_parameters_status_expanded: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParametersStatusExpandedBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonToggleMenuCollapse;

  /**
   * This is a nested binding, not a plain view: it has its own dirty state and rebinds. The
   * subclass registers it as contained so that invalidation and the lifecycle owner reach it.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessPointDetailsConnectionButtonsBinding layoutConnectionButtons;

  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel mViewModel;

  protected AccessPointSetupParametersStatusExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonToggleMenuCollapse, com.dorrodor.databinding.AccessPointDetailsConnectionButtonsBinding layoutConnectionButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonToggleMenuCollapse = buttonToggleMenuCollapse;
    this.layoutConnectionButtons = layoutConnectionButtons;
  }

  /**
   * Abstract because storing the model must also register it for change observation and schedule a
   * rebind, which the subclass does.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel, or null before the first call.
   */
  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParametersStatusExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The included connection-buttons binding is created as part of this inflation. attachToRoot
    // follows the usual LayoutInflater rule.
    return ViewDataBinding.<AccessPointSetupParametersStatusExpandedBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_status_expanded, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParametersStatusExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParametersStatusExpandedBinding bind(@NonNull View view) {
    // The cast assumes the view came from access_point_setup_parameters_status_expanded.
    return (AccessPointSetupParametersStatusExpandedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameters_status_expanded);
  }
}
