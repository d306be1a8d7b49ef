/*
 * Declares the place details screen's binding: final references to five views, a bindable view
 * model field, and static factories that inflate or bind the place_details_fragment layout through
 * the default binding component. Subclasses must implement setViewModel, and getViewModel returns
 * whatever was last stored in mViewModel, which may be null.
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
 * Binding for place_details_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class PlaceDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.FrameLayout background;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected com.dorrodor.place.details.PlaceDetailsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the base class tracks; the view arguments are
   * the ones the subclass picks out of its mapped bindings.
   */
  protected PlaceDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.FrameLayout background, androidx.appcompat.widget.AppCompatImageView imageViewIcon, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.imageViewIcon = imageViewIcon;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.place.details.PlaceDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.place.details.PlaceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<PlaceDetailsFragmentBinding>inflateInternal(inflater, R.layout.place_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view tree is inflated detached.
    return inflate(inflater, null, false);
  }

  public static PlaceDetailsFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast assumes that view comes from
    // place_details_fragment.
    return (PlaceDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.place_details_fragment);
  }
}
