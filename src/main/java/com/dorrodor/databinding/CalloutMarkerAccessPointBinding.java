/*
 * Exposes the status view, the address text and the title text of callout_marker_access_point and
 * holds an access-point card view model. inflate and bind both resolve through DataBindingUtil's
 * default component and return the abstract type. Its subclass passes the located views into the
 * protected constructor and implements setViewModel to store the model and schedule a rebind.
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
 * Binding for callout_marker_access_point: its views that the code reads and the variables that it sets.
 */
public abstract class CalloutMarkerAccessPointBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.AccessPointStatusView accessPointStatusView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing automationAddress;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing titleAutomation;

  @Bindable
  protected com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected CalloutMarkerAccessPointBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.AccessPointStatusView accessPointStatusView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing automationAddress, com.dorrodor.common.view.components.SCTextViewNoLineSpacing titleAutomation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointStatusView = accessPointStatusView;
    this.automationAddress = automationAddress;
    this.titleAutomation = titleAutomation;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CalloutMarkerAccessPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed on as given. With true, the inflated views are added to root.
    return ViewDataBinding.<CalloutMarkerAccessPointBinding>inflateInternal(inflater, R.layout.callout_marker_access_point, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalloutMarkerAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view.
    return inflate(inflater, null, false);
  }

  public static CalloutMarkerAccessPointBinding bind(@NonNull View view) {
    // Expects the root of callout_marker_access_point, because bind receives that layout id.
    return (CalloutMarkerAccessPointBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.callout_marker_access_point);
  }
}
