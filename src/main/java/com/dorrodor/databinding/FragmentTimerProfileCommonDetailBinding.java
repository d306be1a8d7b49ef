/*
 * Gives typed access to the fragment_timer_profile_common_detail layout: nine final fields for its
 * views, two of which are nested bindings for included notification layouts, plus a nullable
 * AccessPointDetailsViewModel slot. A subclass supplies the setter for that model, and the getter
 * returns the stored field. The static helpers inflate the layout or bind an existing root with
 * the default component.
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
 * Binding for fragment_timer_profile_common_detail: its views that the code reads and the variables that it sets.
 */
public abstract class FragmentTimerProfileCommonDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView headerName;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSwitchView headerSwitch;

  /**
   * This is a binding of its own rather than a view; the concrete class links it as a child, so
   * its rebinds and lifecycle owner follow this binding.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired;

  /**
   * Like the field above, this is a nested binding, here for the other included notification
   * layout.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationTimerProfileInvalidFunctionsBinding layoutInvalidFunctions;

  @NonNull
  public final com.dorrodor.common.view.LockableNestedScrollView nestedScrollView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSelectedDay;

  @NonNull
  public final com.dorrodor.installer.parameters.view.DeactivatedViewPager viewPager;

  /**
   * Null until setConnectivityViewModel is called; the concrete setter also starts observing the
   * value it stores.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mConnectivityViewModel;

  /**
   * The arguments follow the field order, but the concrete class fills them from slots in a
   * different order, so the two nested bindings come from slots 1 and 2.
   */
  protected FragmentTimerProfileCommonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, com.dorrodor.common.view.components.HeaderAndEditTextView headerName, com.dorrodor.common.view.components.HeaderAndSwitchView headerSwitch, com.dorrodor.databinding.NotificationAccessPointNotPairedBinding layoutAccessPointNotPaired, com.dorrodor.databinding.NotificationTimerProfileInvalidFunctionsBinding layoutInvalidFunctions, com.dorrodor.common.view.LockableNestedScrollView nestedScrollView, com.google.android.material.tabs.TabLayout tabs, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSelectedDay, com.dorrodor.installer.parameters.view.DeactivatedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerName = headerName;
    this.headerSwitch = headerSwitch;
    this.layoutAccessPointNotPaired = layoutAccessPointNotPaired;
    this.layoutInvalidFunctions = layoutInvalidFunctions;
    this.nestedScrollView = nestedScrollView;
    this.tabs = tabs;
    this.textViewSelectedDay = textViewSelectedDay;
    this.viewPager = viewPager;
  }

  /**
   * The concrete setter stores the model, observes it and requests a rebind.
   */
  public abstract void setConnectivityViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel connectivityViewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getConnectivityViewModel() {
    return mConnectivityViewModel;
  }

  @NonNull
  public static FragmentTimerProfileCommonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentTimerProfileCommonDetailBinding>inflateInternal(inflater, R.layout.fragment_timer_profile_common_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimerProfileCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentTimerProfileCommonDetailBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of fragment_timer_profile_common_detail.
    return (FragmentTimerProfileCommonDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_timer_profile_common_detail);
  }
}
