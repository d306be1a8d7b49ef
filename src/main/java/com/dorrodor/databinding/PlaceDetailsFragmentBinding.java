package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for place_details_fragment: its views that the code reads.
 */
public abstract class PlaceDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView background;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  protected PlaceDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.appcompat.widget.AppCompatImageView background, androidx.appcompat.widget.AppCompatImageView imageViewIcon, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.imageViewIcon = imageViewIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static PlaceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PlaceDetailsFragmentBinding>inflateInternal(inflater, R.layout.place_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaceDetailsFragmentBinding bind(@NonNull View view) {
    return (PlaceDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.place_details_fragment);
  }
}
