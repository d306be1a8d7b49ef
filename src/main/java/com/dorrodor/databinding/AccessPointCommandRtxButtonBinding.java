/*
 * Declares the view fields and the view model slot of the access_point_command_rtx_button layout,
 * plus the static ways to obtain the binding. Its title is an SCTextViewNoLineSpacing rather than
 * a plain TextView, and the variable is an AccessPointCommandViewModel. A subclass implements
 * setViewModel; inflate builds a new tree with its binding, and bind wraps a tree already
 * inflated.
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
 * Binding for access_point_command_rtx_button: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointCommandRtxButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Typed as SCTextViewNoLineSpacing, so callers can use that class's own members without casting.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  /**
   * The last view model passed to setViewModel, returned by getViewModel; it is null until one is
   * set.
   */
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel mViewModel;

  /**
   * Each view field is final and set once from the mapped views.
   */
  protected AccessPointCommandRtxButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Abstract: the concrete subclass stores and observes the value.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointCommandRtxButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointCommandRtxButtonBinding>inflateInternal(inflater, R.layout.access_point_command_rtx_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointCommandRtxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointCommandRtxButtonBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from access_point_command_rtx_button.
    return (AccessPointCommandRtxButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_command_rtx_button);
  }
}
