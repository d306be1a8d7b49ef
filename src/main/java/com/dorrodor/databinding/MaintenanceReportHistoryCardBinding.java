/*
 * Exposes the state and sub-label text views of the maintenance_report_history_card layout
 * together with the history card view model. Static factories inflate the layout or bind an
 * existing root view through DataBindingUtil's default component, and subclasses implement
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
 * Binding for maintenance_report_history_card: its views that the code reads and the variables that it sets.
 */
public abstract class MaintenanceReportHistoryCardBinding extends ViewDataBinding {
  /**
   * Both text views are handed in already located and never reassigned; the subclass fills them
   * from the view model.
   */
  @NonNull
  public final android.widget.TextView textViewState;

  @NonNull
  public final android.widget.TextView textViewSubLabel;

  /**
   * Last value passed to setViewModel, null until one is set; it is read again on every rebind.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryCardViewModel mViewModel;

  /**
   * The subclass passes a local field count of 0, so the view model is not observed for internal
   * changes.
   */
  protected MaintenanceReportHistoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewState, android.widget.TextView textViewSubLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewState = textViewState;
    this.textViewSubLabel = textViewSubLabel;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MaintenanceReportHistoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view.
    return ViewDataBinding.<MaintenanceReportHistoryCardBinding>inflateInternal(inflater, R.layout.maintenance_report_history_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceReportHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static MaintenanceReportHistoryCardBinding bind(@NonNull View view) {
    // view must be the root of an inflated maintenance_report_history_card layout, or the cast
    // fails.
    return (MaintenanceReportHistoryCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.maintenance_report_history_card);
  }
}
