/*
 * Entry points for the add_rtx_item_view layout: inflate creates the views and their binding
 * together, and bind wraps a view inflated earlier from that layout. There are no view fields or
 * variables, so subclasses only manage the dirty state.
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
 * Binding for add_rtx_item_view: its views that the code reads.
 */
public abstract class AddRtxItemViewBinding extends ViewDataBinding {
  protected AddRtxItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddRtxItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AddRtxItemViewBinding>inflateInternal(inflater, R.layout.add_rtx_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddRtxItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  public static AddRtxItemViewBinding bind(@NonNull View view) {
    return (AddRtxItemViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_rtx_item_view);
  }
}
