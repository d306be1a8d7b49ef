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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintenanceReportDetailParamerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaintenanceReportDetailParamerCardBinding>inflateInternal(inflater, R.layout.maintenance_report_detail_paramer_card, root, attachToRoot, component);
  }

  @NonNull
  public static MaintenanceReportDetailParamerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintenanceReportDetailParamerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MaintenanceReportDetailParamerCardBinding>inflateInternal(inflater, R.layout.maintenance_report_detail_paramer_card, null, false, component);
  }

  public static MaintenanceReportDetailParamerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaintenanceReportDetailParamerCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaintenanceReportDetailParamerCardBinding)bind(component, view, R.layout.maintenance_report_detail_paramer_card);
  }
}
