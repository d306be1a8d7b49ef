/*
 * Exposes the typed views of the access_point_available_firmwares_fragment layout, including three
 * included notification bindings, plus the view model the layout reads. Callers create it with
 * inflate from the layout id, or with bind on an inflated view, both through DataBindingUtil's
 * default component. setViewModel is left to the concrete subclass, which stores the model in
 * mViewModel and schedules a rebind. getViewModel just returns that field, so it is null until a
 * model has been set.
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
 * Binding for access_point_available_firmwares_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointAvailableFirmwaresFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonUpdateAll;

  @NonNull
  public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;

  /**
   * Included layouts are held as their own bindings rather than as views, so their inner views are
   * reached through these objects.
   */
  @NonNull
  public final com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointFirmwarePlannedUpdateInstallerBinding layoutAccessPointFirmwarePlannedUpdate;

  @NonNull
  public final com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable;

  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel mViewModel;

  /**
   * Receives every view already found and cast by the subclass, and keeps each one in a final
   * field for callers.
   */
  protected AccessPointAvailableFirmwaresFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonUpdateAll, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection, com.dorrodor.databinding.NotificationFirmwareDownloadBinding layoutAccessPointFirmwareDownloadAccessPoint, com.dorrodor.databinding.NotificationAccessPointFirmwarePlannedUpdateInstallerBinding layoutAccessPointFirmwarePlannedUpdate, com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView textViewMessageNotReachable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdateAll = buttonUpdateAll;
    this.emptyCollection = emptyCollection;
    this.layoutAccessPointFirmwareDownloadAccessPoint = layoutAccessPointFirmwareDownloadAccessPoint;
    this.layoutAccessPointFirmwarePlannedUpdate = layoutAccessPointFirmwarePlannedUpdate;
    this.layoutAccessPointInMaintenance = layoutAccessPointInMaintenance;
    this.recyclerView = recyclerView;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
  }

  /**
   * This is abstract, so the subclass decides how setting the model marks the bindings dirty.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointAvailableFirmwaresFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout by id. With attachToRoot true the tree joins root right away; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<AccessPointAvailableFirmwaresFragmentBinding>inflateInternal(inflater, R.layout.access_point_available_firmwares_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointAvailableFirmwaresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, so the caller must add the root view to a container.
    return inflate(inflater, null, false);
  }

  public static AccessPointAvailableFirmwaresFragmentBinding bind(@NonNull View view) {
    return (AccessPointAvailableFirmwaresFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_available_firmwares_fragment);
  }
}
