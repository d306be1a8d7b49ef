/*
 * Declares the list, search input, swipe-refresh container and no-result text of
 * search_multiple_installers_fragment, with factories that inflate or bind that layout. No
 * variables are declared, so the owner drives these views directly through the four public fields,
 * which are set once in the constructor.
 */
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
 * Binding for search_multiple_installers_fragment: its views that the code reads.
 */
public abstract class SearchMultipleInstallersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView searchQueryInput;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewNoResult;

  protected SearchMultipleInstallersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.common.view.components.HeaderAndEditTextView searchQueryInput, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchQueryInput = searchQueryInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewNoResult = textViewNoResult;
  }

  @NonNull
  public static SearchMultipleInstallersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Creates the binding for search_multiple_installers_fragment through the default component.
    // attachToRoot decides whether the root view is added to root.
    return ViewDataBinding.<SearchMultipleInstallersFragmentBinding>inflateInternal(inflater, R.layout.search_multiple_installers_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMultipleInstallersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller attaches the returned view itself.
    return inflate(inflater, null, false);
  }

  public static SearchMultipleInstallersFragmentBinding bind(@NonNull View view) {
    // Only a view inflated from search_multiple_installers_fragment satisfies this cast.
    return (SearchMultipleInstallersFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_multiple_installers_fragment);
  }
}
