/*
 * Declares the typed handle for the auto-results dialog layout. The layout exposes no child views
 * and has no bindable variable. inflate builds the handle from the layout resource, and bind wraps
 * a view already inflated from it; both use the default binding component.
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
 * Binding for auto_results_dialog_fragment: its views that the code reads.
 */
public abstract class AutoResultsDialogFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through unchanged; AutoResultsDialogFragmentBindingImpl passes 0.
   */
  protected AutoResultsDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AutoResultsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the inflated view to root and using root only for layout
    // parameters.
    return ViewDataBinding.<AutoResultsDialogFragmentBinding>inflateInternal(inflater, R.layout.auto_results_dialog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoResultsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  public static AutoResultsDialogFragmentBinding bind(@NonNull View view) {
    // The cast requires a view inflated from auto_results_dialog_fragment.
    return (AutoResultsDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.auto_results_dialog_fragment);
  }
}
