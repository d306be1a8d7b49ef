/*
 * Declares typed handles for the access point commands screen layout. These are six notification
 * sub-bindings, an info LinearLayout with two setup-parameter status sub-bindings, a recycler
 * view, tabs with a view pager, a scroll view and a not-reachable warning view. Two variables can
 * be set, a commands view model and a monitor view model of any type argument. The subclass
 * implements both setters, and the getters return the stored fields. The static inflate and bind
 * methods return this type for the access_point_commands_fragment layout.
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
 * Binding for access_point_commands_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointCommandsFragmentBinding extends ViewDataBinding {
  /**
   * Fields typed as other binding classes are bindings of included layouts. Their views are
   * reached through these objects rather than through fields here.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointLastActiveNotification;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointUnstableConnectionBinding layoutAccessPointUnstableConnection;

  /**
   * A plain LinearLayout, unlike its two neighbours, which are sub-bindings.
   */
  @NonNull
  public final android.widget.LinearLayout layoutInfoExpanded;

  @NonNull
  public final com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding layoutInfoExpandedHeader;

  @NonNull
  public final com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding layoutInfoNotExpanded;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable;

  /**
   * The NestedScrollView that holds scrolling content; callers reach it here without a
   * findViewById lookup.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView viewMenu;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The commands view model last passed to setViewModel, or null until one is set.
   */
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel mViewModel;

  /**
   * The wildcard lets a monitor view model with any type argument be stored. Nothing here reads
   * its type parameter.
   */
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon<?> mMonitorViewModel;

  /**
   * Assigns the fourteen views and sub-bindings in parameter order. Each field is final, so these
   * handles stay fixed for the binding's life.
   */
  protected AccessPointCommandsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded, com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance, com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointLastActiveNotification, com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice, com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired, com.dorrodor.databinding.NotificationAccessPointUnstableConnectionBinding layoutAccessPointUnstableConnection, android.widget.LinearLayout layoutInfoExpanded, com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding layoutInfoExpandedHeader, com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding layoutInfoNotExpanded, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.tabs.TabLayout tabs, com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable, androidx.core.widget.NestedScrollView viewMenu, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccessPointBoardReplacementNeeded = layoutAccessPointBoardReplacementNeeded;
    this.layoutAccessPointInMaintenance = layoutAccessPointInMaintenance;
    this.layoutAccessPointLastActiveNotification = layoutAccessPointLastActiveNotification;
    this.layoutAccessPointMissingDevice = layoutAccessPointMissingDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.layoutAccessPointUnstableConnection = layoutAccessPointUnstableConnection;
    this.layoutInfoExpanded = layoutInfoExpanded;
    this.layoutInfoExpandedHeader = layoutInfoExpandedHeader;
    this.layoutInfoNotExpanded = layoutInfoNotExpanded;
    this.recyclerView = recyclerView;
    this.tabs = tabs;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.viewMenu = viewMenu;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and observed; getViewModel
   * reads mViewModel.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; getMonitorViewModel reads mMonitorViewModel.
   */
  public abstract void setMonitorViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon<?> monitorViewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon<?> getMonitorViewModel() {
    return mMonitorViewModel;
  }

  @NonNull
  public static AccessPointCommandsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and returns its binding, with the included layouts' bindings filled into
    // the fields above.
    return ViewDataBinding.<AccessPointCommandsFragmentBinding>inflateInternal(inflater, R.layout.access_point_commands_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointCommandsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointCommandsFragmentBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from access_point_commands_fragment.
    return (AccessPointCommandsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_commands_fragment);
  }
}
