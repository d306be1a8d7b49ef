/*
 * Declares the binding type for the access_point_rtx_list_header layout, which exposes no views by
 * reference and is driven entirely by one bindable list view model. Callers inflate or bind it,
 * then call setViewModel; the concrete subclass reads labels and listeners from the model and
 * pushes them into the header.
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
 * Binding for access_point_rtx_list_header: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointRtxListHeaderBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; while it is null the subclass hides the header root.
   */
  @Bindable
  protected com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXListViewModel mViewModel;

  /**
   * No view fields: the subclass keeps all its views private.
   */
  protected AccessPointRtxListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Use this rather than writing mViewModel, so the model is observed and a rebind scheduled.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXListViewModel viewModel);

  @Nullable
  public com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointRtxListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointRtxListHeaderBinding>inflateInternal(inflater, R.layout.access_point_rtx_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointRtxListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointRtxListHeaderBinding bind(@NonNull View view) {
    return (AccessPointRtxListHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_rtx_list_header);
  }
}
