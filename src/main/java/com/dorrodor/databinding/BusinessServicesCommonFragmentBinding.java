/*
 * Exposes the frame container, the swipe-refresh layout and the offline warning view of
 * business_services_common_fragment as fields, together with the common business-service view
 * model. Instances come from inflate or bind, and both go through DataBindingUtil's default
 * component. A subclass passes the located views to the protected constructor and implements
 * setViewModel, which is how the model gets stored.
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
 * Binding for business_services_common_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class BusinessServicesCommonFragmentBinding extends ViewDataBinding {
  /**
   * No binding expression in the implementations here writes to this container, so its contents
   * are handled by whatever code holds the binding.
   */
  @NonNull
  public final android.widget.LinearLayout containerFrames;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline;

  /**
   * Null until a subclass's setViewModel assigns it. getViewModel returns this field as is.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonViewModel mViewModel;

  protected BusinessServicesCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout containerFrames, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrames = containerFrames;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMessageOffline = textViewMessageOffline;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessServicesCommonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BusinessServicesCommonFragmentBinding>inflateInternal(inflater, R.layout.business_services_common_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessServicesCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  public static BusinessServicesCommonFragmentBinding bind(@NonNull View view) {
    // Expects the root of business_services_common_fragment, because bind is given that layout id.
    return (BusinessServicesCommonFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_services_common_fragment);
  }
}
