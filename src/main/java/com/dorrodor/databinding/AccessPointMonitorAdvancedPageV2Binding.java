/*
 * Declares the typed binding for the access_point_monitor_advanced_page_v2 layout. It exposes the
 * layout's views as public final fields and holds two bindable variables, a screen view model and
 * a graph view model, whose abstract setters a subclass implements. Its static inflate and bind
 * overloads all go through ViewDataBinding with the same layout resource, using either the default
 * component or a given one.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2;

public abstract class AccessPointMonitorAdvancedPageV2Binding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonExport;

  @NonNull
  public final FloatingActionButton buttonReplayBackward;

  @NonNull
  public final FloatingActionButton buttonReplayForward;

  @NonNull
  public final LineChart graphView;

  @NonNull
  public final AppCompatCheckBox legendCheckbox1;

  @NonNull
  public final AppCompatCheckBox legendCheckbox2;

  @NonNull
  public final AppCompatCheckBox legendCheckbox3;

  @NonNull
  public final AppCompatCheckBox legendCheckbox4;

  @NonNull
  public final SCTextView legendTextView1;

  @NonNull
  public final SCTextView legendTextView2;

  @NonNull
  public final SCTextView legendTextView3;

  @NonNull
  public final SCTextView legendTextView4;

  @NonNull
  public final LinearLayoutCompat legendView;

  @NonNull
  public final LinearLayoutCompat legendView1;

  @NonNull
  public final LinearLayoutCompat legendView2;

  @NonNull
  public final LinearLayoutCompat legendView3;

  @NonNull
  public final LinearLayoutCompat legendView4;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SCTextViewNoLineSpacing textViewLastActivityWarning;

  @NonNull
  public final SCTextViewNoLineSpacing timeZeroTextView;

  @NonNull
  public final LinearLayoutCompat timeZeroView;

  /**
   * Read by getViewModel; written only through the subclass's setViewModel, so it is null until
   * that is called.
   */
  @Bindable
  protected AccessPointMonitorViewModelV2 mViewModel;

  /**
   * Held apart from mViewModel, so the graph and the rest of the page can be given separate view
   * models and each can be null on its own.
   */
  @Bindable
  protected AccessPointMonitorGraphV2ViewModel mGraphViewModel;

  /**
   * Stores each view passed in from the mapped layout. _localFieldCount goes to the base class,
   * which sizes its table of observed objects by it.
   */
  protected AccessPointMonitorAdvancedPageV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton buttonExport,
      FloatingActionButton buttonReplayBackward, FloatingActionButton buttonReplayForward,
      LineChart graphView, AppCompatCheckBox legendCheckbox1, AppCompatCheckBox legendCheckbox2,
      AppCompatCheckBox legendCheckbox3, AppCompatCheckBox legendCheckbox4,
      SCTextView legendTextView1, SCTextView legendTextView2, SCTextView legendTextView3,
      SCTextView legendTextView4, LinearLayoutCompat legendView, LinearLayoutCompat legendView1,
      LinearLayoutCompat legendView2, LinearLayoutCompat legendView3, LinearLayoutCompat legendView4,
      ScrollView scrollView, SCTextViewNoLineSpacing textViewLastActivityWarning,
      SCTextViewNoLineSpacing timeZeroTextView, LinearLayoutCompat timeZeroView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExport = buttonExport;
    this.buttonReplayBackward = buttonReplayBackward;
    this.buttonReplayForward = buttonReplayForward;
    this.graphView = graphView;
    this.legendCheckbox1 = legendCheckbox1;
    this.legendCheckbox2 = legendCheckbox2;
    this.legendCheckbox3 = legendCheckbox3;
    this.legendCheckbox4 = legendCheckbox4;
    this.legendTextView1 = legendTextView1;
    this.legendTextView2 = legendTextView2;
    this.legendTextView3 = legendTextView3;
    this.legendTextView4 = legendTextView4;
    this.legendView = legendView;
    this.legendView1 = legendView1;
    this.legendView2 = legendView2;
    this.legendView3 = legendView3;
    this.legendView4 = legendView4;
    this.scrollView = scrollView;
    this.textViewLastActivityWarning = textViewLastActivityWarning;
    this.timeZeroTextView = timeZeroTextView;
    this.timeZeroView = timeZeroView;
  }

  /**
   * Each implementation stores the value, handles observing it and schedules a rebind. Nothing
   * changes on screen until the bindings next execute.
   */
  public abstract void setViewModel(@Nullable AccessPointMonitorViewModelV2 viewModel);

  public abstract void setGraphViewModel(@Nullable AccessPointMonitorGraphV2ViewModel graphViewModel);

  @Nullable
  public AccessPointMonitorViewModelV2 getViewModel() {
    return mViewModel;
  }

  @Nullable
  public AccessPointMonitorGraphV2ViewModel getGraphViewModel() {
    return mGraphViewModel;
  }

  @NonNull
  public static AccessPointMonitorAdvancedPageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root; with
    // false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorAdvancedPageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout resource and returns its binding cast to this
    // type.
    return ViewDataBinding.<AccessPointMonitorAdvancedPageV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_advanced_page_v2, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorAdvancedPageV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stands alone and the caller must add
    // binding.getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorAdvancedPageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorAdvancedPageV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_advanced_page_v2, null, false, component);
  }

  public static AccessPointMonitorAdvancedPageV2Binding bind(@NonNull View view) {
    // view must be the root of a tree inflated from access_point_monitor_advanced_page_v2, because
    // the lookup below is keyed to that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorAdvancedPageV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointMonitorAdvancedPageV2Binding)bind(component, view, R.layout.access_point_monitor_advanced_page_v2);
  }
}
