/*
 * Declares the typed views and the view-model holder for the setup_network_save_and_check_fragment
 * layout: message texts, image views, two ExpandableLayout containers, two frame layouts and a
 * loader view. Static inflate and bind entry points are included as well. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind that layout id. A subclass supplies every view through the protected constructor and
 * implements setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class SetupNetworkSaveAndCheckFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonCloudDetail;

  @NonNull
  public final ImageView buttonInternetDetail;

  /**
   * ExpandableLayout comes from the cachapa expandablelayout library, so the layout must use that
   * view type at this position for the cast in a subclass to succeed.
   */
  @NonNull
  public final ExpandableLayout expandableInternetList;

  @NonNull
  public final ExpandableLayout expandableMqttList;

  @NonNull
  public final ImageView iconInternetStatus;

  @NonNull
  public final FrameLayout internetHistoryList;

  @NonNull
  public final FrameLayout mqttHistoryList;

  @NonNull
  public final SCTextViewNoLineSpacing textViewMessage;

  @NonNull
  public final SCTextViewNoLineSpacing textViewMessageSubstatusCloud;

  @NonNull
  public final SCTextViewNoLineSpacing textViewMessageSubstatusInternet;

  /**
   * Typed as plain View, so any view class placed at this spot in the layout fits the field.
   */
  @NonNull
  public final View viewLoader;

  @Bindable
  protected NetworkSetupViewModel mViewModel;

  /**
   * Only stores the given views, and _localFieldCount passed up sizes the parent's table of
   * observed slots.
   */
  protected SetupNetworkSaveAndCheckFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonCloudDetail, ImageView buttonInternetDetail,
      ExpandableLayout expandableInternetList, ExpandableLayout expandableMqttList,
      ImageView iconInternetStatus, FrameLayout internetHistoryList, FrameLayout mqttHistoryList,
      SCTextViewNoLineSpacing textViewMessage, SCTextViewNoLineSpacing textViewMessageSubstatusCloud,
      SCTextViewNoLineSpacing textViewMessageSubstatusInternet, View viewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCloudDetail = buttonCloudDetail;
    this.buttonInternetDetail = buttonInternetDetail;
    this.expandableInternetList = expandableInternetList;
    this.expandableMqttList = expandableMqttList;
    this.iconInternetStatus = iconInternetStatus;
    this.internetHistoryList = internetHistoryList;
    this.mqttHistoryList = mqttHistoryList;
    this.textViewMessage = textViewMessage;
    this.textViewMessageSubstatusCloud = textViewMessageSubstatusCloud;
    this.textViewMessageSubstatusInternet = textViewMessageSubstatusInternet;
    this.viewLoader = viewLoader;
  }

  public abstract void setViewModel(@Nullable NetworkSetupViewModel viewModel);

  @Nullable
  public NetworkSetupViewModel getViewModel() {
    // Returns null until a subclass has stored a model through setViewModel.
    return mViewModel;
  }

  @NonNull
  public static SetupNetworkSaveAndCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupNetworkSaveAndCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, while a non-null root still
    // supplies layout params.
    return ViewDataBinding.<SetupNetworkSaveAndCheckFragmentBinding>inflateInternal(inflater, R.layout.setup_network_save_and_check_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetupNetworkSaveAndCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is never attached, and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupNetworkSaveAndCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean no layout params from a container are applied to the root view.
    return ViewDataBinding.<SetupNetworkSaveAndCheckFragmentBinding>inflateInternal(inflater, R.layout.setup_network_save_and_check_fragment, null, false, component);
  }

  public static SetupNetworkSaveAndCheckFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetupNetworkSaveAndCheckFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from setup_network_save_and_check_fragment, because the
    // layout id selects the binding class.
    return (SetupNetworkSaveAndCheckFragmentBinding)bind(component, view, R.layout.setup_network_save_and_check_fragment);
  }
}
