/*
 * Gives typed access to three views of the maintenace_report_history_fragment layout: an
 * empty-collection view, a RecyclerView and a SwipeRefreshLayout. It also holds one bindable
 * MaintenanceReportHistoryViewModel. The library creates the concrete subclass from the layout id
 * given by inflate or bind, and that subclass passes the views to the protected constructor and
 * implements setViewModel. getViewModel returns whatever the subclass last stored.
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
 * Binding for maintenace_report_history_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class MaintenaceReportHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Starts null and nothing in this class writes it, so getViewModel returns null until the
   * subclass's setViewModel runs.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryViewModel mViewModel;

  /**
   * Arguments are stored in the order the concrete binding casts its mapped views: empty
   * collection, list, refresh layout.
   */
  protected MaintenaceReportHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, so a globally set binding component applies
   * to this inflation.
   */
  @NonNull
  public static MaintenaceReportHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MaintenaceReportHistoryFragmentBinding>inflateInternal(inflater, R.layout.maintenace_report_history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false return the view detached.
   */
  @NonNull
  public static MaintenaceReportHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from this same layout; the result is cast to this type.
   */
  public static MaintenaceReportHistoryFragmentBinding bind(@NonNull View view) {
    return (MaintenaceReportHistoryFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.maintenace_report_history_fragment);
  }
}
