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
 * Binding for maintenance_report_history_card: its views that the code reads.
 */
public abstract class MaintenanceReportHistoryCardBinding extends ViewDataBinding {
  protected MaintenanceReportHistoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MaintenanceReportHistoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintenanceReportHistoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaintenanceReportHistoryCardBinding>inflateInternal(inflater, R.layout.maintenance_report_history_card, root, attachToRoot, component);
  }

  @NonNull
  public static MaintenanceReportHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintenanceReportHistoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MaintenanceReportHistoryCardBinding>inflateInternal(inflater, R.layout.maintenance_report_history_card, null, false, component);
  }

  public static MaintenanceReportHistoryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaintenanceReportHistoryCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaintenanceReportHistoryCardBinding)bind(component, view, R.layout.maintenance_report_history_card);
  }
}
