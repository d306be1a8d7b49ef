/*
 * Abstract binding for the pair_needed_fragment layout. It exposes two text views, one for the
 * message and one for the details, which a subclass resolves from the inflated view tree. The
 * static inflate and bind helpers return that subclass through the default binding component.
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
 * Binding for pair_needed_fragment: its views that the code reads.
 */
public abstract class PairNeededFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDetails;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage;

  /**
   * The subclass passes both text views already found in the tree, with a local field count of 0.
   */
  protected PairNeededFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDetails, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDetails = textViewDetails;
    this.textViewMessage = textViewMessage;
  }

  @NonNull
  public static PairNeededFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates pair_needed_fragment. When attachToRoot is true, the new view is added to root, and
    // root must then be non-null.
    return ViewDataBinding.<PairNeededFragmentBinding>inflateInternal(inflater, R.layout.pair_needed_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PairNeededFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  public static PairNeededFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from pair_needed_fragment. A view from another layout would
    // fail the cast.
    return (PairNeededFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pair_needed_fragment);
  }
}
