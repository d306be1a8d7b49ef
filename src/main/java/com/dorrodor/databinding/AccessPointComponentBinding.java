/*
 * Declares the binding for the access_point_component layout: the delete view and two
 * header-and-spinner views as public fields, plus a bindable view model that a subclass sets. The
 * static inflate and bind methods go through the default binding component and the layout's
 * resource id.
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
 * Binding for access_point_component: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View delete;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerAction;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType;

  /**
   * Only the subclass's setViewModel assigns this field, and getViewModel returns it, so the value
   * is null until setViewModel is called.
   */
  @Bindable
  protected com.dorrodor.intervention.viewmodel.InterventionComponentViewModel mViewModel;

  /**
   * Each view field is assigned once here from views that the subclass has already resolved.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected AccessPointComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View delete, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerAction, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.spinnerAction = spinnerAction;
    this.spinnerType = spinnerType;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.intervention.viewmodel.InterventionComponentViewModel viewModel);

  @Nullable
  public com.dorrodor.intervention.viewmodel.InterventionComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointComponentBinding>inflateInternal(inflater, R.layout.access_point_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  public static AccessPointComponentBinding bind(@NonNull View view) {
    // The layout id tells bind which layout the view is expected to be the root of.
    return (AccessPointComponentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_component);
  }
}
