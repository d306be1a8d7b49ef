/*
 * Gives typed access to the interventions_history_fragment layout, which exposes no views and has
 * no variables. The inflate overloads build the layout and bind wraps a view that already exists;
 * both go through ViewDataBinding with the default binding component and cast the result to this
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
 * Binding for interventions_history_fragment: its views that the code reads.
 */
public abstract class InterventionsHistoryFragmentBinding extends ViewDataBinding {
  /**
   * Takes no views, since the layout declares none for the code; _localFieldCount is passed on
   * unchanged.
   */
  protected InterventionsHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InterventionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot have the same meaning as for LayoutInflater.inflate.
    return ViewDataBinding.<InterventionsHistoryFragmentBinding>inflateInternal(inflater, R.layout.interventions_history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterventionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static InterventionsHistoryFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from interventions_history_fragment and casts the result.
    return (InterventionsHistoryFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.interventions_history_fragment);
  }
}
