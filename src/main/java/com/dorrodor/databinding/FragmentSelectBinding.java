/*
 * Gives typed access to the fragment_select layout's RecyclerView and declares no variables.
 * Static helpers inflate that layout or attach to an existing root, and both return this binding
 * type.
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
 * Binding for fragment_select: its views that the code reads.
 */
public abstract class FragmentSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Keeps the list view after the base class records the root and the observed field count.
   */
  protected FragmentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so inflation uses the same component as the bind helper.
    return ViewDataBinding.<FragmentSelectBinding>inflateInternal(inflater, R.layout.fragment_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of fragment_select.
    return (FragmentSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select);
  }
}
