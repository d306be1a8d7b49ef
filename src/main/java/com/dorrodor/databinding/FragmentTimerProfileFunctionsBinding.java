/*
 * Declares typed handles to the views of the fragment_timer_profile_functions layout, along with
 * static entry points that produce them. inflate builds the view tree from the layout resource and
 * returns the concrete binding created for that tree. bind attaches a binding to a tree that was
 * already inflated from the same layout. Every field is final and assigned once in the
 * constructor, so the references stay fixed for the life of the binding. The included popover is
 * held as its own binding object rather than as a plain view.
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
 * Binding for fragment_timer_profile_functions: its views that the code reads.
 */
public abstract class FragmentTimerProfileFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonCopyTo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.LinearLayout linearLayoutSlots;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewDays;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSlots;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName;

  /**
   * This is a binding, not a View, so its views are reached through this object; the subclass
   * routes its invalidation, lifecycle owner and pending work through this parent.
   */
  @NonNull
  public final com.dorrodor.databinding.TimebandSelectionPopoverBinding timebandSelectionPopover;

  /**
   * Receives views already located by a subclass. _localFieldCount goes to the base class as the
   * number of observed fields this binding tracks.
   */
  protected FragmentTimerProfileFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonCopyTo, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.LinearLayout linearLayoutSlots, androidx.recyclerview.widget.RecyclerView recyclerViewDays, androidx.recyclerview.widget.RecyclerView recyclerViewSlots, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName, com.dorrodor.databinding.TimebandSelectionPopoverBinding timebandSelectionPopover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCopyTo = buttonCopyTo;
    this.constraintLayout = constraintLayout;
    this.linearLayoutSlots = linearLayoutSlots;
    this.recyclerViewDays = recyclerViewDays;
    this.recyclerViewSlots = recyclerViewSlots;
    this.textViewDayName = textViewDayName;
    this.timebandSelectionPopover = timebandSelectionPopover;
  }

  /**
   * Passes the default binding component, so no custom component is supplied. When attachToRoot is
   * false, root only lends its layout parameters and the tree comes back unattached.
   */
  @NonNull
  public static FragmentTimerProfileFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentTimerProfileFunctionsBinding>inflateInternal(inflater, R.layout.fragment_timer_profile_functions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimerProfileFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attach false returns a detached tree with no parent layout parameters
    // applied.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a tree inflated from fragment_timer_profile_functions. The layout
   * id passed along decides which binding class is built for it.
   */
  public static FragmentTimerProfileFunctionsBinding bind(@NonNull View view) {
    return (FragmentTimerProfileFunctionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_timer_profile_functions);
  }
}
