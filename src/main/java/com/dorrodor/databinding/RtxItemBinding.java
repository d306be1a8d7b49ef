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
 * Binding for rtx_item: its views that the code reads and the variables that it sets.
 */
public abstract class RtxItemBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsItemViewModel mViewModel;

  protected RtxItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsItemViewModel viewModel);

  @Nullable
  public com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RtxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtxItemBinding>inflateInternal(inflater, R.layout.rtx_item, root, attachToRoot, component);
  }

  @NonNull
  public static RtxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RtxItemBinding>inflateInternal(inflater, R.layout.rtx_item, null, false, component);
  }

  public static RtxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtxItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtxItemBinding)bind(component, view, R.layout.rtx_item);
  }
}
