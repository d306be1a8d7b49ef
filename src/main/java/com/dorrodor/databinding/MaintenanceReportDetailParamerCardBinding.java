/*
 * Exposes the three text views of the maintenance_report_detail_paramer_card layout and the card
 * view model that fills them. Static factories either inflate the layout or wrap an already
 * inflated root view, and both obtain the concrete binding through DataBindingUtil's default
 * component. Subclasses supply setViewModel, and the view fields are fixed once construction ends.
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
 * Binding for maintenance_report_detail_paramer_card: its views that the code reads and the variables that it sets.
 */
public abstract class MaintenanceReportDetailParamerCardBinding extends ViewDataBinding {
  /**
   * Each view field is handed in already located by the subclass and never reassigned, so a
   * reference taken once stays valid for the binding's whole life.
   */
  @NonNull
  public final android.widget.TextView textViewDescription;

  @NonNull
  public final android.widget.TextView textViewIdx;

  @NonNull
  public final android.widget.TextView textViewName;

  /**
   * Holds the last value passed to setViewModel; getViewModel returns it as is, so it is null
   * until a view model is set.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsParameterCardViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots to reserve; the card
   * passes 0, so nothing inside the view model is observed.
   */
  protected MaintenanceReportDetailParamerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewDescription, android.widget.TextView textViewIdx, android.widget.TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDescription = textViewDescription;
    this.textViewIdx = textViewIdx;
    this.textViewName = textViewName;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static MaintenanceReportDetailParamerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MaintenanceReportDetailParamerCardBinding>inflateInternal(inflater, R.layout.maintenance_report_detail_paramer_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceReportDetailParamerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static MaintenanceReportDetailParamerCardBinding bind(@NonNull View view) {
    // view must be the root of an inflated maintenance_report_detail_paramer_card layout, or the
    // cast to this binding type fails.
    return (MaintenanceReportDetailParamerCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.maintenance_report_detail_paramer_card);
  }
}
