/*
 * Exposes the five TextViews of the rtx_item layout and the RTXAutomationsItemViewModel they
 * display, with factories that inflate rtx_item or wrap a view already inflated from it.
 * setViewModel is abstract, so the subclass decides how a new model is observed and scheduled for
 * display. getViewModel only returns the stored field.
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
 * Binding for rtx_item: its views that the code reads and the variables that it sets.
 */
public abstract class RtxItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewAddress;

  @NonNull
  public final android.widget.TextView textViewClientName;

  @NonNull
  public final android.widget.TextView textViewFullMemory;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.TextView textViewRtxCount;

  @Bindable
  protected com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsItemViewModel mViewModel;

  protected RtxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewAddress, android.widget.TextView textViewClientName, android.widget.TextView textViewFullMemory, android.widget.TextView textViewName, android.widget.TextView textViewRtxCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewAddress = textViewAddress;
    this.textViewClientName = textViewClientName;
    this.textViewFullMemory = textViewFullMemory;
    this.textViewName = textViewName;
    this.textViewRtxCount = textViewRtxCount;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted: RtxItemBindingImpl
   * then empties four texts and hides the full-memory view.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsItemViewModel viewModel);

  @Nullable
  public com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RtxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.rtx_item against root. With attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<RtxItemBinding>inflateInternal(inflater, R.layout.rtx_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RtxItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from rtx_item.
    return (RtxItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rtx_item);
  }
}
