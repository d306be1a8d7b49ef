/*
 * Exposes the second page of the access point monitor layout: four nested area bindings, each an
 * AccessPointMonitorAreaWithRecyclerViewV2Binding, and one bindable AccessPointMonitorViewModelV2.
 * The constructor receives the area bindings and stores them in final fields, so callers can reach
 * each area's own views and variables directly. The view model is set through setViewModel and
 * read back through getViewModel, which returns null until it is set. Instances are built by
 * inflating R.layout.access_point_monitor_page_2_v2 or by binding a view already inflated from it.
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
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2;

public abstract class AccessPointMonitorPage2V2Binding extends ViewDataBinding {
  /**
   * Final and marked non-null, this area binding is assigned once in the constructor along with
   * the other three.
   */
  @NonNull
  public final AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea10;

  @NonNull
  public final AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea7;

  @NonNull
  public final AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea8;

  @NonNull
  public final AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea9;

  @Bindable
  protected AccessPointMonitorViewModelV2 mViewModel;

  protected AccessPointMonitorPage2V2Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea10,
      AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea7,
      AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea8,
      AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewArea10 = viewArea10;
    this.viewArea7 = viewArea7;
    this.viewArea8 = viewArea8;
    this.viewArea9 = viewArea9;
  }

  /**
   * The concrete binding implements this, and getViewModel returns whatever was last stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable AccessPointMonitorViewModelV2 viewModel);

  @Nullable
  public AccessPointMonitorViewModelV2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorPage2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorPage2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorPage2V2Binding>inflateInternal(inflater, R.layout.access_point_monitor_page_2_v2, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorPage2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorPage2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<AccessPointMonitorPage2V2Binding>inflateInternal(inflater, R.layout.access_point_monitor_page_2_v2, null, false, component);
  }

  public static AccessPointMonitorPage2V2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorPage2V2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts to this type, so the view must have been inflated from access_point_monitor_page_2_v2.
    return (AccessPointMonitorPage2V2Binding)bind(component, view, R.layout.access_point_monitor_page_2_v2);
  }
}
