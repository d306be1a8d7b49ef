/*
 * Declares the view fields and the view model slot of the access_point_command_button layout, plus
 * the static ways to obtain the binding. inflate builds the view tree and its binding together,
 * and bind wraps a tree already inflated from the layout. A subclass supplies setViewModel and
 * writes the title and progress bar from the view model.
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
 * Binding for access_point_command_button: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointCommandButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Holds the last value given to setViewModel. getViewModel returns it, or null until one is set.
   */
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointCommandViewModel mViewModel;

  /**
   * Each view field is final and assigned once here from the mapped views.
   */
  protected AccessPointCommandButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView textViewTitle) {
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
  public static AccessPointCommandButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointCommandButtonBinding>inflateInternal(inflater, R.layout.access_point_command_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointCommandButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointCommandButtonBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from access_point_command_button.
    return (AccessPointCommandButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_command_button);
  }
}
