/*
 * Declares typed handles to the four named views of the functionality_slot layout: a card
 * container, a slot label, an error view and a tag view. inflate creates the tree from the layout
 * resource, and bind wraps an existing one. Each view is stored once in a final field by the
 * constructor. No nested binding is involved.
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
 * Binding for functionality_slot: its views that the code reads.
 */
public abstract class FunctionalitySlotBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardViewContainer;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSlot;

  @NonNull
  public final android.view.View viewFunctionError;

  @NonNull
  public final com.dorrodor.common.view.components.RoundedTextView viewTag;

  /**
   * Takes views a subclass has located. _localFieldCount is the number of observed fields handed
   * to the base class.
   */
  protected FunctionalitySlotBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardViewContainer, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSlot, android.view.View viewFunctionError, com.dorrodor.common.view.components.RoundedTextView viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewContainer = cardViewContainer;
    this.textViewSlot = textViewSlot;
    this.viewFunctionError = viewFunctionError;
    this.viewTag = viewTag;
  }

  /**
   * Uses the default binding component. If attachToRoot is false, root only contributes layout
   * parameters.
   */
  @NonNull
  public static FunctionalitySlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FunctionalitySlotBinding>inflateInternal(inflater, R.layout.functionality_slot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FunctionalitySlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree, because root is null and attachment is off.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a tree inflated from functionality_slot, since the layout id
   * decides which binding is built.
   */
  public static FunctionalitySlotBinding bind(@NonNull View view) {
    return (FunctionalitySlotBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.functionality_slot);
  }
}
