/*
 * Declares the binding for the rtx_automations_list_header layout. It exposes no views and holds
 * an RTXAutomationsViewModel in a bindable field that subclasses must set through setViewModel.
 * Static factories inflate or bind the layout with the default binding component.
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
 * Binding for rtx_automations_list_header: its views that the code reads and the variables that it sets.
 */
public abstract class RtxAutomationsListHeaderBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as is, which is null
   * before any model is set.
   */
  @Bindable
  protected com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsViewModel mViewModel;

  protected RtxAutomationsListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsViewModel viewModel);

  @Nullable
  public com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RtxAutomationsListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the view detached; root only supplies layout parameters.
    return ViewDataBinding.<RtxAutomationsListHeaderBinding>inflateInternal(inflater, R.layout.rtx_automations_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtxAutomationsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RtxAutomationsListHeaderBinding bind(@NonNull View view) {
    // The cast assumes the view comes from rtx_automations_list_header.
    return (RtxAutomationsListHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rtx_automations_list_header);
  }
}
