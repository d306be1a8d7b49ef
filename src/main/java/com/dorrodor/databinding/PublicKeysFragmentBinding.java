/*
 * Declares typed handles for the views of the public_keys_fragment layout and the
 * PublicKeysViewModel they show, plus static factories. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those inflate
 * R.layout.public_keys_fragment through inflateInternal, or wrap an already inflated view with
 * bind. A subclass supplies setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrodor.R;
import com.dorrodor.common.view.components.EmptyCollectionView;
import com.dorrodor.publickey.viewmodel.PublicKeysViewModel;

public abstract class PublicKeysFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCollectionView emptyCollection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until one
   * is set.
   */
  @Bindable
  protected PublicKeysViewModel mViewModel;

  /**
   * The subclass passes in views it has already located in the inflated tree; _localFieldCount
   * sizes the base class's table of observed objects.
   */
  protected PublicKeysFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyCollectionView emptyCollection, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, LinearLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewContainer = viewContainer;
  }

  public abstract void setViewModel(@Nullable PublicKeysViewModel viewModel);

  @Nullable
  public PublicKeysViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PublicKeysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicKeysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<PublicKeysFragmentBinding>inflateInternal(inflater, R.layout.public_keys_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PublicKeysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicKeysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is never attached and no parent-supplied layout params
    // apply.
    return ViewDataBinding.<PublicKeysFragmentBinding>inflateInternal(inflater, R.layout.public_keys_fragment, null, false, component);
  }

  public static PublicKeysFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicKeysFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a public_keys_fragment layout.
    return (PublicKeysFragmentBinding)bind(component, view, R.layout.public_keys_fragment);
  }
}
