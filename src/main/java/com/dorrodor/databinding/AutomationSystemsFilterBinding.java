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
 * Binding for automation_systems_filter: its views that the code reads.
 */
public abstract class AutomationSystemsFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View allBrandsFilter;

  @NonNull
  public final com.dorrodor.databinding.CountersViewBinding countersView;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView firstSpinner;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView fourthSpinner;

  @NonNull
  public final android.widget.ScrollView scrollViewFilters;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView secondSpinner;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinners;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView thirdSpinner;

  protected AutomationSystemsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View allBrandsFilter, com.dorrodor.databinding.CountersViewBinding countersView, com.dorrodor.common.view.components.HeaderAndSpinnerView firstSpinner, com.dorrodor.common.view.components.HeaderAndSpinnerView fourthSpinner, android.widget.ScrollView scrollViewFilters, com.dorrodor.common.view.components.HeaderAndSpinnerView secondSpinner, com.dorrodor.common.view.components.HeaderAndSpinnerView spinners, com.dorrodor.common.view.components.HeaderAndSpinnerView thirdSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBrandsFilter = allBrandsFilter;
    this.countersView = countersView;
    this.firstSpinner = firstSpinner;
    this.fourthSpinner = fourthSpinner;
    this.scrollViewFilters = scrollViewFilters;
    this.secondSpinner = secondSpinner;
    this.spinners = spinners;
    this.thirdSpinner = thirdSpinner;
  }

  @NonNull
  public static AutomationSystemsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AutomationSystemsFilterBinding>inflateInternal(inflater, R.layout.automation_systems_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AutomationSystemsFilterBinding bind(@NonNull View view) {
    return (AutomationSystemsFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_systems_filter);
  }
}
