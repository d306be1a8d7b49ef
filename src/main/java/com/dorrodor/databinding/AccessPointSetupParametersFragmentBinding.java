/*
 * Declares the views, nested bindings and view model of the setup-parameters fragment layout, and
 * leaves setViewModel to a concrete subclass. Each view reference is passed into the constructor
 * once and kept in a final public field, so callers reach views directly instead of searching the
 * hierarchy. All the static inflate and bind methods end in ViewDataBinding calls with the layout
 * access_point_setup_parameters_fragment. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). getViewModel returns whatever was last stored in
 * mViewModel, which starts as null.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;
import com.dorrodor.common.view.components.NewFlatButton;
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView;
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel;

public abstract class AccessPointSetupParametersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NewFlatButton buttonSend;

  @NonNull
  public final FrameLayout frameLayoutLevel2;

  @NonNull
  public final FrameLayout frameLayoutLevelFloor;

  /**
   * Unlike the plain view fields, the fields from here through layoutInfoNotExpanded, and
   * viewQuickStart, are typed as binding classes, so their widgets are reached through those
   * objects' own members.
   */
  @NonNull
  public final NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded;

  @NonNull
  public final NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance;

  @NonNull
  public final NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice;

  @NonNull
  public final NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final NotificationAccessPointRemovedBinding layoutAccessPointRemoved;

  @NonNull
  public final AccessPointSetupParametersStatusExpandedBinding layoutInfoExpanded;

  @NonNull
  public final AccessPointSetupParametersStatusNotExpandedBinding layoutInfoNotExpanded;

  @NonNull
  public final RecyclerView recyclerViewLevel1;

  @NonNull
  public final AccessPointNotReachableWarningView textViewMessageNotReachable;

  @NonNull
  public final LinearLayout viewChanges;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final NestedScrollView viewMenu;

  @NonNull
  public final RelativeLayout viewMenuHeader;

  @NonNull
  public final AccessPointSetupParametersQuickStartViewBinding viewQuickStart;

  @Bindable
  protected AccessPointSetupParametersViewModel mViewModel;

  protected AccessPointSetupParametersFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewFlatButton buttonSend, FrameLayout frameLayoutLevel2,
      FrameLayout frameLayoutLevelFloor,
      NotificationAccessPointBoardReplacementNeededBinding layoutAccessPointBoardReplacementNeeded,
      NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance,
      NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice,
      NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired,
      NotificationAccessPointRemovedBinding layoutAccessPointRemoved,
      AccessPointSetupParametersStatusExpandedBinding layoutInfoExpanded,
      AccessPointSetupParametersStatusNotExpandedBinding layoutInfoNotExpanded,
      RecyclerView recyclerViewLevel1, AccessPointNotReachableWarningView textViewMessageNotReachable,
      LinearLayout viewChanges, LinearLayout viewContainer, NestedScrollView viewMenu,
      RelativeLayout viewMenuHeader, AccessPointSetupParametersQuickStartViewBinding viewQuickStart) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; each
    // view argument is then stored unchanged in its matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSend = buttonSend;
    this.frameLayoutLevel2 = frameLayoutLevel2;
    this.frameLayoutLevelFloor = frameLayoutLevelFloor;
    this.layoutAccessPointBoardReplacementNeeded = layoutAccessPointBoardReplacementNeeded;
    this.layoutAccessPointInMaintenance = layoutAccessPointInMaintenance;
    this.layoutAccessPointMissingDevice = layoutAccessPointMissingDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.layoutAccessPointRemoved = layoutAccessPointRemoved;
    this.layoutInfoExpanded = layoutInfoExpanded;
    this.layoutInfoNotExpanded = layoutInfoNotExpanded;
    this.recyclerViewLevel1 = recyclerViewLevel1;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.viewChanges = viewChanges;
    this.viewContainer = viewContainer;
    this.viewMenu = viewMenu;
    this.viewMenuHeader = viewMenuHeader;
    this.viewQuickStart = viewQuickStart;
  }

  public abstract void setViewModel(@Nullable AccessPointSetupParametersViewModel viewModel);

  @Nullable
  public AccessPointSetupParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true the inflated hierarchy is
    // added to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated: callers without a custom component should use the overload above, which supplies
   * the default one.
   */
  @NonNull
  @Deprecated
  public static AccessPointSetupParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated, and the type argument names the binding
    // class the result is returned as.
    return ViewDataBinding.<AccessPointSetupParametersFragmentBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointSetupParametersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is left detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointSetupParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root set to null and attachToRoot set to false.
    return ViewDataBinding.<AccessPointSetupParametersFragmentBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_fragment, null, false, component);
  }

  @NonNull
  public static AccessPointSetupParametersFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated instead of creating a new one; the
    // view is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessPointSetupParametersFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointSetupParametersFragmentBinding)bind(component, view, R.layout.access_point_setup_parameters_fragment);
  }
}
