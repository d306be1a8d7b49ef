/*
 * Declares typed view handles and the view-model variable for the cart_fragment layout, plus
 * static factories that inflate or bind it. The footer is held as its own
 * CartFragmentFooterBinding, so its button and texts are reached through
 * cartFragmentFooterInclude. Subclasses implement setViewModel to store into mViewModel, and
 * getViewModel reads that field back.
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
 * Binding for cart_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class CartFragmentBinding extends ViewDataBinding {
  /**
   * The binding of the included footer layout. CartFragmentBindingImpl writes into its views from
   * the view model.
   */
  @NonNull
  public final com.dorrodor.databinding.CartFragmentFooterBinding cartFragmentFooterInclude;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.cart.CartViewModel mViewModel;

  protected CartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.CartFragmentFooterBinding cartFragmentFooterInclude, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFragmentFooterInclude = cartFragmentFooterInclude;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations register the model for change callbacks, store it and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.cart.CartViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.cart.CartViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through inflateInternal with the default component, so the returned object is whichever
    // implementation the library picks for cart_fragment.
    return ViewDataBinding.<CartFragmentBinding>inflateInternal(inflater, R.layout.cart_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartFragmentBinding bind(@NonNull View view) {
    return (CartFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cart_fragment);
  }
}
