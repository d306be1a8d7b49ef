/*
 * Provides the typed binding for the parameters history layout. Its public fields expose the
 * empty-state view, the list and its swipe-to-refresh wrapper. It keeps the current view model in
 * a bindable field that the subclass writes. Static factories either inflate the layout or bind an
 * existing view of it. Every overload without a component argument fills in the default component
 * and delegates to a deprecated overload that takes one.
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
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel;

public abstract class AccessPointParametersHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCollectionView emptyCollection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, or null if no model has
   * been set yet.
   */
  @Bindable
  protected AccessPointParametersHistoryViewModel mViewModel;

  protected AccessPointParametersHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyCollectionView emptyCollection, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable AccessPointParametersHistoryViewModel viewModel);

  @Nullable
  public AccessPointParametersHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, by forwarding to the component
   * overload with the default component.
   */
  @NonNull
  public static AccessPointParametersHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointParametersHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointParametersHistoryFragmentBinding>inflateInternal(inflater, R.layout.access_point_parameters_history_fragment, root, attachToRoot, component);
  }

  /**
   * Uses the default component and reaches the overload that inflates with a null parent and no
   * attachment, so the caller must add the root view to a parent itself.
   */
  @NonNull
  public static AccessPointParametersHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointParametersHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointParametersHistoryFragmentBinding>inflateInternal(inflater, R.layout.access_point_parameters_history_fragment, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere from this layout without inflating again. The lookup result is
   * cast to this binding type.
   */
  public static AccessPointParametersHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointParametersHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointParametersHistoryFragmentBinding)bind(component, view, R.layout.access_point_parameters_history_fragment);
  }
}
