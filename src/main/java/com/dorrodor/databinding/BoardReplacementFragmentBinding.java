/*
 * Gives typed access to two views of the board_replacement_fragment layout: a warning text view
 * and a loader view. Callers get an instance in one of two ways: inflate the layout fresh, or bind
 * a view that is already inflated. Both ways go through the ViewDataBinding helpers with the
 * default binding component. The concrete subclass looks the views up and hands them to the
 * protected constructor.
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
 * Binding for board_replacement_fragment: its views that the code reads.
 */
public abstract class BoardReplacementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning;

  @NonNull
  public final android.view.View viewLoader;

  /**
   * The views arrive already looked up, so both fields are final and set once here;
   * _localFieldCount is passed straight to the base class.
   */
  protected BoardReplacementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning, android.view.View viewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewWarning = textViewWarning;
    this.viewLoader = viewLoader;
  }

  @NonNull
  public static BoardReplacementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.board_replacement_fragment and returns the binding typed
    // as this class; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<BoardReplacementFragmentBinding>inflateInternal(inflater, R.layout.board_replacement_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BoardReplacementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static BoardReplacementFragmentBinding bind(@NonNull View view) {
    // The layout id is passed so the lookup can match the view to this layout's binding, and the
    // result is cast to this type.
    return (BoardReplacementFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.board_replacement_fragment);
  }
}
