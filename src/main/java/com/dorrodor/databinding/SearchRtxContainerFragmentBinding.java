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
  protected SearchRtxContainerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRtxContainerFragmentBinding>inflateInternal(inflater, R.layout.search_rtx_container_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchRtxContainerFragmentBinding>inflateInternal(inflater, R.layout.search_rtx_container_fragment, null, false, component);
  }

  public static SearchRtxContainerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRtxContainerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchRtxContainerFragmentBinding)bind(component, view, R.layout.search_rtx_container_fragment);
  }
}
