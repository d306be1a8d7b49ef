/*
 * Declares the binding for the access_point_rtx_enduser_fragment layout. It holds bindings of four
 * included layouts, two views found by id, and an AccessPointRTXViewModel variable. A subclass
 * passes all six parts to the constructor, which stores them. inflate and bind create or attach
 * that subclass through the default DataBindingComponent. getViewModel returns mViewModel, which
 * the subclass sets in setViewModel.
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
 * Binding for access_point_rtx_enduser_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointRtxEnduserFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included missing-device notification; the subclass invalidates it, runs it and
   * passes the lifecycle owner to it, together with the other three included bindings.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointRadioNotification;

  @NonNull
  public final com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding layoutInfoHeader;

  /**
   * Found by id rather than bound to expressions, so the subclass never writes to these two views.
   */
  @NonNull
  public final com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTotalNumber;

  @Bindable
  protected com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, for the view model.
   */
  protected AccessPointRtxEnduserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice, com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired, com.dorrodor.databinding.NotificationAccessPointGenericBinding layoutAccessPointRadioNotification, com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding layoutInfoHeader, com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTotalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccessPointMissingDevice = layoutAccessPointMissingDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.layoutAccessPointRadioNotification = layoutAccessPointRadioNotification;
    this.layoutInfoHeader = layoutInfoHeader;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.textViewTotalNumber = textViewTotalNumber;
  }

  /**
   * Implementations store the view model, observe it for changes and schedule a rebind; passing
   * null clears it.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel viewModel);

  @Nullable
  public com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointRtxEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot has an effect only when root is not null.
    return ViewDataBinding.<AccessPointRtxEnduserFragmentBinding>inflateInternal(inflater, R.layout.access_point_rtx_enduser_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointRtxEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static AccessPointRtxEnduserFragmentBinding bind(@NonNull View view) {
    // Only a view inflated from the enduser fragment layout gives a binding of this type.
    return (AccessPointRtxEnduserFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_rtx_enduser_fragment);
  }
}
