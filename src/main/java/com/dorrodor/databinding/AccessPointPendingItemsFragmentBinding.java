/*
 * Provides the typed binding for the pending items layout. It holds an empty-state view, a
 * swipe-to-refresh container and four nested section bindings of one shared type, each for its own
 * kind of pending item. A bindable view model field is read through getViewModel and written
 * through the abstract setViewModel. Static factories create the binding either by inflating the
 * layout or by binding a view that already exists.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrodor.R;
import com.dorrodor.common.view.components.EmptyCollectionView;
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointPendingItemsViewModel;

public abstract class AccessPointPendingItemsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCollectionView emptyCollection;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each of the four section fields is a full binding of the same section layout, so the fragment
   * can set up each section separately through its own binding.
   */
  @NonNull
  public final AccessPointPendingItemsSectionBinding viewCommandsSection;

  @NonNull
  public final AccessPointPendingItemsSectionBinding viewConfSection;

  @NonNull
  public final AccessPointPendingItemsSectionBinding viewRtxsSection;

  @NonNull
  public final AccessPointPendingItemsSectionBinding viewTimerProfilesSection;

  @Bindable
  protected AccessPointPendingItemsViewModel mViewModel;

  protected AccessPointPendingItemsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyCollectionView emptyCollection,
      SwipeRefreshLayout swipeRefreshLayout,
      AccessPointPendingItemsSectionBinding viewCommandsSection,
      AccessPointPendingItemsSectionBinding viewConfSection,
      AccessPointPendingItemsSectionBinding viewRtxsSection,
      AccessPointPendingItemsSectionBinding viewTimerProfilesSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewCommandsSection = viewCommandsSection;
    this.viewConfSection = viewConfSection;
    this.viewRtxsSection = viewRtxsSection;
    this.viewTimerProfilesSection = viewTimerProfilesSection;
  }

  public abstract void setViewModel(@Nullable AccessPointPendingItemsViewModel viewModel);

  @Nullable
  public AccessPointPendingItemsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default binding component and delegates; the layout is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static AccessPointPendingItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointPendingItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointPendingItemsFragmentBinding>inflateInternal(inflater, R.layout.access_point_pending_items_fragment, root, attachToRoot, component);
  }

  /**
   * Routes through the component overload with a null parent and attachToRoot false, so the caller
   * must attach the returned root view.
   */
  @NonNull
  public static AccessPointPendingItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointPendingItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointPendingItemsFragmentBinding>inflateInternal(inflater, R.layout.access_point_pending_items_fragment, null, false, component);
  }

  /**
   * Reuses an inflated view of this layout with the default component and no new inflation,
   * casting the looked-up binding to this type.
   */
  public static AccessPointPendingItemsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointPendingItemsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointPendingItemsFragmentBinding)bind(component, view, R.layout.access_point_pending_items_fragment);
  }
}
