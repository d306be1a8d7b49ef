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
    return ViewDataBinding.<MaintenanceReportHistoryCardBinding>inflateInternal(inflater, R.layout.maintenance_report_history_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceReportHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaintenanceReportHistoryCardBinding bind(@NonNull View view) {
    return (MaintenanceReportHistoryCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.maintenance_report_history_card);
  }
}
