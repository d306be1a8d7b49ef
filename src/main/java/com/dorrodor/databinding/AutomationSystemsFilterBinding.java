/*
 * Declares the typed handles for the automation_systems_filter layout, which has no variables:
 * four spinners, a brand spinner, a scroll view, a header-and-spinner view, and an included
 * counters binding. A subclass supplies the views through the constructor. Callers obtain an
 * instance through inflate, for a new tree, or through bind, for an existing one.
 */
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
  public final androidx.appcompat.widget.AppCompatSpinner allBrandsFilter;

  /**
   * Unlike the other fields, this is a nested binding for the included counters_view layout, not a
   * View. The subclass keeps it in step with invalidation, lifecycle owner and binding passes.
   */
  @NonNull
  public final com.dorrodor.databinding.CountersViewBinding countersView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner fourthSpinner;

  /**
   * The scrolling container around the filter controls.
   */
  @NonNull
  public final android.widget.ScrollView scrollViewFilters;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner secondSpinner;

  /**
   * A custom compound view; the binding only holds the reference.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinners;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner thirdSpinner;

  /**
   * The parameters are in a fixed order, with the included binding second. A subclass that passes
   * slots in another order would assign the wrong views to these fields.
   */
  protected AutomationSystemsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatSpinner allBrandsFilter, com.dorrodor.databinding.CountersViewBinding countersView, androidx.appcompat.widget.AppCompatSpinner firstSpinner, androidx.appcompat.widget.AppCompatSpinner fourthSpinner, android.widget.ScrollView scrollViewFilters, androidx.appcompat.widget.AppCompatSpinner secondSpinner, com.dorrodor.common.view.components.HeaderAndSpinnerView spinners, androidx.appcompat.widget.AppCompatSpinner thirdSpinner) {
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
    // Passes the default component, so only the app's global binding adapters apply.
    return ViewDataBinding.<AutomationSystemsFilterBinding>inflateInternal(inflater, R.layout.automation_systems_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemsFilterBinding bind(@NonNull View view) {
    // The view must be the root of automation_systems_filter for the cast to succeed.
    return (AutomationSystemsFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_systems_filter);
  }
}
