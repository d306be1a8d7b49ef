/*
 * Declares the graph_fragment layout's id-bearing views as final fields, plus a bindable
 * GraphFragmentViewModel variable that a subclass must implement setting. Callers obtain an
 * instance through inflate, which inflates the layout resource, or through bind, which attaches to
 * an existing view; both use the default binding component. getViewModel returns whatever the
 * subclass last stored in mViewModel.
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
 * Binding for graph_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class GraphFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View barChart;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing errorMessage;

  @NonNull
  public final android.view.View linearChart;

  @NonNull
  public final android.view.View periodChooser;

  @NonNull
  public final android.view.View periodDecrementer;

  @NonNull
  public final android.view.View periodIncrementer;

  @NonNull
  public final android.view.View sadFace;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout statisticsSwipeRefreshLayout;

  @NonNull
  public final android.widget.LinearLayout xAxis;

  @Bindable
  protected com.dorrodor.statics.viewmodel.GraphFragmentViewModel mViewModel;

  /**
   * Receives the nine views that the subclass looked up; several are typed only as plain View,
   * which is all this class promises about them.
   */
  protected GraphFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View barChart, com.dorrodor.common.view.components.SCTextViewNoLineSpacing errorMessage, android.view.View linearChart, android.view.View periodChooser, android.view.View periodDecrementer, android.view.View periodIncrementer, android.view.View sadFace, androidx.swiperefreshlayout.widget.SwipeRefreshLayout statisticsSwipeRefreshLayout, android.widget.LinearLayout xAxis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.errorMessage = errorMessage;
    this.linearChart = linearChart;
    this.periodChooser = periodChooser;
    this.periodDecrementer = periodDecrementer;
    this.periodIncrementer = periodIncrementer;
    this.sadFace = sadFace;
    this.statisticsSwipeRefreshLayout = statisticsSwipeRefreshLayout;
    this.xAxis = xAxis;
  }

  /**
   * In GraphFragmentBindingImpl this stores the model, registers for its changes and schedules a
   * rebind; a null model makes the bound texts null on the next pass.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.statics.viewmodel.GraphFragmentViewModel viewModel);

  @Nullable
  public com.dorrodor.statics.viewmodel.GraphFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GraphFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GraphFragmentBinding>inflateInternal(inflater, R.layout.graph_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GraphFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the returned root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static GraphFragmentBinding bind(@NonNull View view) {
    return (GraphFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.graph_fragment);
  }
}
