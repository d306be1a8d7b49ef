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
 * Binding for maintenance_report_detail_paramer_card: its views that the code reads.
 */
public abstract class MaintenanceReportDetailParamerCardBinding extends ViewDataBinding {
  protected MaintenanceReportDetailParamerCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MaintenanceReportDetailParamerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MaintenanceReportDetailParamerCardBinding>inflateInternal(inflater, R.layout.maintenance_report_detail_paramer_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceReportDetailParamerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaintenanceReportDetailParamerCardBinding bind(@NonNull View view) {
    return (MaintenanceReportDetailParamerCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.maintenance_report_detail_paramer_card);
  }
}
