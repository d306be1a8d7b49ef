/*
 * Exposes the CardView container and the SCTextViewNoLineSpacing slot label of the timeband_slot
 * layout, with static helpers that inflate the layout or bind an existing root view through the
 * default binding component.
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
 * Binding for timeband_slot: its views that the code reads.
 */
public abstract class TimebandSlotBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardViewContainer;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSlot;

  /**
   * Each view is assigned once; the final fields keep the binding tied to its tree.
   */
  protected TimebandSlotBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardViewContainer, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSlot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewContainer = cardViewContainer;
    this.textViewSlot = textViewSlot;
  }

  @NonNull
  public static TimebandSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimebandSlotBinding>inflateInternal(inflater, R.layout.timeband_slot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static TimebandSlotBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of a timeband_slot layout.
    return (TimebandSlotBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_slot);
  }
}
