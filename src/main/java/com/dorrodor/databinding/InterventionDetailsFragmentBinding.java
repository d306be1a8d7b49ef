/*
 * Gives typed access to the intervention_details_fragment layout: the access-point auto-complete,
 * the components layout and three header-and-spinner views, plus a protected
 * InterventionDetailsViewModel field. The inflate overloads build the layout and bind wraps a view
 * that already exists, both through ViewDataBinding with the default component. The subclass
 * passes every view into the constructor, so the fields never change afterwards, and it implements
 * setViewModel.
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
 * Binding for intervention_details_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class InterventionDetailsFragmentBinding extends ViewDataBinding {
  /**
   * A custom component that combines a header with auto-complete input.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint;

  /**
   * The custom layout that holds the intervention components.
   */
  @NonNull
  public final com.dorrodor.intervention.view.InterventionComponentsLayout layoutComponents;

  /**
   * Three HeaderAndSpinnerView fields follow; they differ only in the id they were found by.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerServiceType;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerStatusAfter;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerStatusBefore;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected com.dorrodor.intervention.viewmodel.InterventionDetailsViewModel mViewModel;

  /**
   * Each view arrives already cast; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected InterventionDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint, com.dorrodor.intervention.view.InterventionComponentsLayout layoutComponents, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerServiceType, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerStatusAfter, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerStatusBefore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAccessPoint = autoCompleteAccessPoint;
    this.layoutComponents = layoutComponents;
    this.spinnerServiceType = spinnerServiceType;
    this.spinnerStatusAfter = spinnerStatusAfter;
    this.spinnerStatusBefore = spinnerStatusBefore;
  }

  /**
   * Abstract so that the subclass can register for change events and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.intervention.viewmodel.InterventionDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.intervention.viewmodel.InterventionDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InterventionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot have the same meaning as for LayoutInflater.inflate.
    return ViewDataBinding.<InterventionDetailsFragmentBinding>inflateInternal(inflater, R.layout.intervention_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterventionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static InterventionDetailsFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from intervention_details_fragment and casts the result.
    return (InterventionDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.intervention_details_fragment);
  }
}
