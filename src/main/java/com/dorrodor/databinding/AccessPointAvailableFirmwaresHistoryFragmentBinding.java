/*
 * Exposes the typed views of the access_point_available_firmwares_history_fragment layout (an
 * empty-state image, a list and a pull-to-refresh container) plus the view model the layout reads.
 * It uses the same view model type as the firmware fragment binding. inflate builds the tree from
 * the layout id and bind wraps an inflated view, both with DataBindingUtil's default component.
 * getViewModel returns whatever the subclass setter last stored, or null before that.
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
 * Binding for access_point_available_firmwares_history_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointAvailableFirmwaresHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.ReColorImageView imageViewEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel mViewModel;

  /**
   * Keeps each view it is passed, already cast by the subclass.
   */
  protected AccessPointAvailableFirmwaresHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.ReColorImageView imageViewEmpty, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewEmpty = imageViewEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Left abstract, so the subclass registers the model and marks it dirty.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointAvailableFirmwaresHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointAvailableFirmwaresHistoryFragmentBinding>inflateInternal(inflater, R.layout.access_point_available_firmwares_history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointAvailableFirmwaresHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointAvailableFirmwaresHistoryFragmentBinding bind(@NonNull View view) {
    return (AccessPointAvailableFirmwaresHistoryFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_available_firmwares_history_fragment);
  }
}
