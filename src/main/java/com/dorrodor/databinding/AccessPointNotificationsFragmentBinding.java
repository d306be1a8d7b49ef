/*
 * Provides the typed binding for the access point notifications layout. It exposes the empty-state
 * view, the list and the pull-to-refresh container as final fields, and it holds the bound view
 * model. Static factories either inflate the layout or attach to a view that is already inflated.
 * The subclass's setViewModel decides how the model reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrodor.R;
import com.dorrodor.common.view.components.EmptyCollectionView;
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel;

public abstract class AccessPointNotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCollectionView emptyCollection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected AccessPointNotificationsViewModel mViewModel;

  protected AccessPointNotificationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyCollectionView emptyCollection, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable AccessPointNotificationsViewModel viewModel);

  @Nullable
  public AccessPointNotificationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument overload, which
   * attaches the inflated layout to root only when attachToRoot is true.
   */
  @NonNull
  public static AccessPointNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointNotificationsFragmentBinding>inflateInternal(inflater, R.layout.access_point_notifications_fragment, root, attachToRoot, component);
  }

  /**
   * Forwards to an overload that passes a null parent and false, so the returned root view is not
   * attached to any parent.
   */
  @NonNull
  public static AccessPointNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointNotificationsFragmentBinding>inflateInternal(inflater, R.layout.access_point_notifications_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one; the result is cast to
   * this binding type.
   */
  public static AccessPointNotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointNotificationsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointNotificationsFragmentBinding)bind(component, view, R.layout.access_point_notifications_fragment);
  }
}
