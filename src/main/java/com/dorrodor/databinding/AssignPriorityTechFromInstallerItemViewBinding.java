/*
 * Declares the typed handle for the installer item layout: two child views fixed at construction
 * and a bindable view model that a subclass sets. The static inflate methods build the handle from
 * the layout resource using the default binding component. bind instead wraps a view already
 * inflated from that layout. AssignPriorityTechFromInstallerItemViewBindingImpl supplies
 * setViewModel and the rebind logic.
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
 * Binding for assign_priority_tech_from_installer_item_view: its views that the code reads and the variables that it sets.
 */
public abstract class AssignPriorityTechFromInstallerItemViewBinding extends ViewDataBinding {
  /**
   * Final and non-null; set once from the constructor argument.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAssignToInstaller;

  @NonNull
  public final android.widget.FrameLayout containerMessages;

  /**
   * Set by subclass implementations of setViewModel and returned by getViewModel. It is null until
   * a model is set.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech.AssignPriorityTechItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers; the
   * Impl passes 1.
   */
  protected AssignPriorityTechFromInstallerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonAssignToInstaller, android.widget.FrameLayout containerMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAssignToInstaller = buttonAssignToInstaller;
    this.containerMessages = containerMessages;
  }

  /**
   * Implementations must store the model, register for its changes and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech.AssignPriorityTechItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech.AssignPriorityTechItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssignPriorityTechFromInstallerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<AssignPriorityTechFromInstallerItemViewBinding>inflateInternal(inflater, R.layout.assign_priority_tech_from_installer_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssignPriorityTechFromInstallerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static AssignPriorityTechFromInstallerItemViewBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from assign_priority_tech_from_installer_item_view.
    return (AssignPriorityTechFromInstallerItemViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.assign_priority_tech_from_installer_item_view);
  }
}
