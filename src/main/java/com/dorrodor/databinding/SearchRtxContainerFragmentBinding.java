/*
 * Binds search_rtx_container_fragment, which exposes no views or variables, and offers factories
 * to inflate that layout or bind it to an existing view.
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
 * Binding for search_rtx_container_fragment: its views that the code reads.
 */
public abstract class SearchRtxContainerFragmentBinding extends ViewDataBinding {
  /**
   * Takes no views, so the binding carries only what ViewDataBinding holds.
   */
  protected SearchRtxContainerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates search_rtx_container_fragment through the default component. attachToRoot decides
    // whether the root view is added to root.
    return ViewDataBinding.<SearchRtxContainerFragmentBinding>inflateInternal(inflater, R.layout.search_rtx_container_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root view is not attached to any parent.
    return inflate(inflater, null, false);
  }

  public static SearchRtxContainerFragmentBinding bind(@NonNull View view) {
    // Requires a view inflated from search_rtx_container_fragment for the cast to hold.
    return (SearchRtxContainerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_rtx_container_fragment);
  }
}
