/*
 * Declares the binding type for the access_point_rtx_installer_fragment layout: final references
 * to the views and nested include bindings that callers reach directly, plus one bindable view
 * model slot. Callers get an instance through the static inflate or bind factories, which hand the
 * work to the data binding library. The concrete subclass passes each located view into the
 * protected constructor and implements setViewModel. After construction the references never
 * change, while the view model can be swapped at any time through setViewModel and read back with
 * getViewModel.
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
 * Binding for access_point_rtx_installer_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointRtxInstallerFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once by the constructor, so a reference stays valid for the
   * life of the binding; NonNull is the declared contract for every one of them.
   */
  @NonNull
  public final android.widget.FrameLayout actionButtonsContainer;

  @NonNull
  public final androidx.cardview.widget.CardView bottomContainer;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAddRtx;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAdjust;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonClear;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRestore;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonSearchRtx;

  /**
   * These hold bindings of included layouts rather than views: their own fields reach the views
   * inside each include, and the subclass runs their pending bindings in the same pass as this
   * one's.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointRadioNotification;

  @NonNull
  public final android.widget.LinearLayout layoutInfoExpanded;

  @NonNull
  public final com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding layoutInfoExpandedHeader;

  @NonNull
  public final com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding layoutInfoNotExpanded;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCommands;

  @NonNull
  public final com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTotalNumber;

  @NonNull
  public final androidx.core.widget.NestedScrollView viewMenu;

  @NonNull
  public final android.view.View viewTabsSeparator0;

  @NonNull
  public final android.view.View viewTabsSeparator1;

  @NonNull
  public final android.view.View viewTabsSeparator2;

  /**
   * May be null; bound expressions then fall back to null. It is written only through setViewModel
   * in the subclass, so observation and rebinding stay in step with the value.
   */
  @Bindable
  protected com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel mViewModel;

  /**
   * Receives every view the subclass already pulled from its binding array; _localFieldCount sizes
   * the library's table of observed objects, which the subclass passes as 1 for the view model.
   */
  protected AccessPointRtxInstallerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout actionButtonsContainer, androidx.cardview.widget.CardView bottomContainer, com.dorrodor.common.view.components.RaisedButton buttonAddRtx, com.dorrodor.common.view.components.RaisedButton buttonAdjust, com.dorrodor.common.view.components.RaisedButton buttonClear, com.dorrodor.common.view.components.RaisedButton buttonRestore, com.dorrodor.common.view.components.RaisedButton buttonSearchRtx, com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice, com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired, com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointRadioNotification, android.widget.LinearLayout layoutInfoExpanded, com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding layoutInfoExpandedHeader, com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding layoutInfoNotExpanded, androidx.recyclerview.widget.RecyclerView recyclerViewCommands, com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTotalNumber, androidx.core.widget.NestedScrollView viewMenu, android.view.View viewTabsSeparator0, android.view.View viewTabsSeparator1, android.view.View viewTabsSeparator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.buttonAddRtx = buttonAddRtx;
    this.buttonAdjust = buttonAdjust;
    this.buttonClear = buttonClear;
    this.buttonRestore = buttonRestore;
    this.buttonSearchRtx = buttonSearchRtx;
    this.layoutAccessPointMissingDevice = layoutAccessPointMissingDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.layoutAccessPointRadioNotification = layoutAccessPointRadioNotification;
    this.layoutInfoExpanded = layoutInfoExpanded;
    this.layoutInfoExpandedHeader = layoutInfoExpandedHeader;
    this.layoutInfoNotExpanded = layoutInfoNotExpanded;
    this.recyclerViewCommands = recyclerViewCommands;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.textViewTotalNumber = textViewTotalNumber;
    this.viewMenu = viewMenu;
    this.viewTabsSeparator0 = viewTabsSeparator0;
    this.viewTabsSeparator1 = viewTabsSeparator1;
    this.viewTabsSeparator2 = viewTabsSeparator2;
  }

  /**
   * The subclass also registers the model for change notifications and schedules a rebind, which
   * assigning mViewModel directly would skip.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel viewModel);

  @Nullable
  public com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and builds the binding in one step through the default binding component;
   * the library picks the concrete subclass. attachToRoot follows LayoutInflater rules, so with
   * true the root is added to root at once.
   */
  @NonNull
  public static AccessPointRtxInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointRtxInstallerFragmentBinding>inflateInternal(inflater, R.layout.access_point_rtx_installer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the root comes back unattached and LayoutInflater applies no parent
   * layout params to it; the caller adds it to a container itself.
   */
  @NonNull
  public static AccessPointRtxInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a binding over a view that already holds this layout's tree instead of inflating a new
   * one; the cast relies on the layout id matching that view.
   */
  public static AccessPointRtxInstallerFragmentBinding bind(@NonNull View view) {
    return (AccessPointRtxInstallerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_rtx_installer_fragment);
  }
}
