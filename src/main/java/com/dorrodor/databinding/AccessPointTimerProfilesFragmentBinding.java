/*
 * Defines the typed binding for the access_point_timer_profiles_fragment layout. It holds a
 * FrameLayout, a LinearLayout, an AccessPointNotReachableWarningView and two included notification
 * layouts, together with the AccessPointDetailsViewModel they are shown for. A subclass implements
 * setViewModel. The static inflate and bind overloads create the binding or attach it to an
 * inflated view, using DataBindingUtil's default component when none is passed.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel;
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView;

public abstract class AccessPointTimerProfilesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout childContainerTimerProfiles;

  /**
   * Included layouts appear as their own binding objects rather than as plain views. Their views
   * are reached through the members of these bindings.
   */
  @NonNull
  public final NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice;

  @NonNull
  public final NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  @NonNull
  public final AccessPointNotReachableWarningView textViewMessageNotReachable;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * This is the same model type that AccessPointStatusViewBinding takes, so one
   * AccessPointDetailsViewModel instance can be set on both bindings.
   */
  @Bindable
  protected AccessPointDetailsViewModel mViewModel;

  protected AccessPointTimerProfilesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout childContainerTimerProfiles,
      NotificationAccessPointMissingDeviceBinding layoutAccessPointMissingDevice,
      NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired,
      AccessPointNotReachableWarningView textViewMessageNotReachable, LinearLayout viewContainer) {
    // The local field count is passed straight to ViewDataBinding, which sizes its observer slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.childContainerTimerProfiles = childContainerTimerProfiles;
    this.layoutAccessPointMissingDevice = layoutAccessPointMissingDevice;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static AccessPointTimerProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointTimerProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class the library builds, and the result is returned as
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_timer_profiles_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointTimerProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointTimerProfilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_timer_profiles_fragment, null, false, component);
  }

  public static AccessPointTimerProfilesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointTimerProfilesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from access_point_timer_profiles_fragment.
    return (AccessPointTimerProfilesFragmentBinding)bind(component, view, R.layout.access_point_timer_profiles_fragment);
  }

  @Nullable
  public AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AccessPointDetailsViewModel viewModel);
}
