/*
 * Declares the typed handle for the assigned item layout: five child views fixed at construction
 * and a bindable AssignedPriorityTechItemViewModel that a subclass stores. inflate builds the
 * handle from the layout resource, and bind wraps an existing view from that layout. Both use the
 * default binding component. AssignedPriorityTechItemViewBindingImpl provides setViewModel.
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
 * Binding for assigned_priority_tech_item_view: its views that the code reads and the variables that it sets.
 */
public abstract class AssignedPriorityTechItemViewBinding extends ViewDataBinding {
  /**
   * All five view fields are final and set once by the constructor.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRenew;

  @NonNull
  public final android.widget.FrameLayout containerMessages;

  /**
   * buttonRenew and removeButton share the RaisedButton type, so code must pick them by field
   * name.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton removeButton;

  /**
   * containerMessages and renewContainer are both FrameLayouts.
   */
  @NonNull
  public final android.widget.FrameLayout renewContainer;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchRecurring;

  /**
   * Set through the subclass setter and read by getViewModel. It is null until a model is set.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.activeservices.AssignedPriorityTechItemViewModel mViewModel;

  /**
   * The views are assigned by parameter position. Swapping the two buttons or the two FrameLayouts
   * in a call would compile but bind the wrong views.
   */
  protected AssignedPriorityTechItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonRenew, android.widget.FrameLayout containerMessages, com.dorrodor.common.view.components.RaisedButton removeButton, android.widget.FrameLayout renewContainer, androidx.appcompat.widget.SwitchCompat switchRecurring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRenew = buttonRenew;
    this.containerMessages = containerMessages;
    this.removeButton = removeButton;
    this.renewContainer = renewContainer;
    this.switchRecurring = switchRecurring;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.AssignedPriorityTechItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.activeservices.AssignedPriorityTechItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssignedPriorityTechItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AssignedPriorityTechItemViewBinding>inflateInternal(inflater, R.layout.assigned_priority_tech_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssignedPriorityTechItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  public static AssignedPriorityTechItemViewBinding bind(@NonNull View view) {
    // Casting assumes the view was inflated from assigned_priority_tech_item_view.
    return (AssignedPriorityTechItemViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.assigned_priority_tech_item_view);
  }
}
