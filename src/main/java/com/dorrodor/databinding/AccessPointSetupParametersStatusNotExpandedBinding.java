/*
 * Typed handle for the access_point_setup_parameters_status_not_expanded layout. It exposes the
 * expand RaisedButton, a Bluetooth AppCompatImageView, and one bindable
 * AccessPointSetupParametersViewModel. A subclass supplies the two views through the protected
 * constructor and implements setViewModel; getViewModel returns the stored field. Instances come
 * from the static inflate methods or from bind on an existing view.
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
 * Binding for access_point_setup_parameters_status_not_expanded: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParametersStatusNotExpandedBinding extends ViewDataBinding {
  /**
   * Assigned once from the tree the subclass maps, so listeners can be attached right after
   * construction.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonToggleMenuExpand;

  /**
   * The image view is exposed as a plain field, so its drawable can be set directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageBluetooth;

  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel mViewModel;

  protected AccessPointSetupParametersStatusNotExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonToggleMenuExpand, androidx.appcompat.widget.AppCompatImageView imageBluetooth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonToggleMenuExpand = buttonToggleMenuExpand;
    this.imageBluetooth = imageBluetooth;
  }

  /**
   * Left abstract so the subclass can combine storing the model with observer registration and a
   * rebind request.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel viewModel);

  /**
   * Null until setViewModel has been called.
   */
  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParametersStatusNotExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to inflateInternal with this layout's id and the default binding component.
    return ViewDataBinding.<AccessPointSetupParametersStatusNotExpandedBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_status_not_expanded, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParametersStatusNotExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that no parent has laid out yet.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParametersStatusNotExpandedBinding bind(@NonNull View view) {
    // The view must come from access_point_setup_parameters_status_not_expanded, or the cast
    // fails.
    return (AccessPointSetupParametersStatusNotExpandedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameters_status_not_expanded);
  }
}
