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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRtxItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddRtxItemViewBinding>inflateInternal(inflater, R.layout.add_rtx_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddRtxItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRtxItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddRtxItemViewBinding>inflateInternal(inflater, R.layout.add_rtx_item_view, null, false, component);
  }

  public static AddRtxItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddRtxItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddRtxItemViewBinding)bind(component, view, R.layout.add_rtx_item_view);
  }
}
