/*
 * Exposes the included loader binding and the RecyclerView of maintenance_report_details_fragment
 * together with the details view model. Static factories inflate the layout or bind an existing
 * root view through DataBindingUtil's default component. The concrete subclass implements
 * setViewModel and passes invalidation, lifecycle and rebinding on to the included binding.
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
 * Binding for maintenance_report_details_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class MaintenanceReportDetailsFragmentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included access_point_in_maintenance_waiting_fragment layout rather
   * than a plain View, so its own fields lead to the views inside it.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessPointInMaintenanceWaitingFragmentBinding customLoaderView;

  /**
   * Located only by its id; no binding expression in this layout writes to it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Last value passed to setViewModel, null until one is set; the subclass also observes it for
   * changes.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsViewModel mViewModel;

  protected MaintenanceReportDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.AccessPointInMaintenanceWaitingFragmentBinding customLoaderView, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLoaderView = customLoaderView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MaintenanceReportDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned root view.
    return ViewDataBinding.<MaintenanceReportDetailsFragmentBinding>inflateInternal(inflater, R.layout.maintenance_report_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceReportDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root that has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static MaintenanceReportDetailsFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated maintenance_report_details_fragment layout for the cast
    // to succeed.
    return (MaintenanceReportDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.maintenance_report_details_fragment);
  }
}
