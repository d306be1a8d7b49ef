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
 * Binding for fragment_timer_profile_timebands: its views that the code reads.
 */
public abstract class FragmentTimerProfileTimebandsBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonCopyTo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.FrameLayout infoContainer;

  @NonNull
  public final android.widget.LinearLayout linearLayoutSlots;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewDays;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSlots;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName;

  @NonNull
  public final com.dorrodor.databinding.TimebandSelectionPopoverBinding timebandSelectionPopover;

  protected FragmentTimerProfileTimebandsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonCopyTo, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.FrameLayout infoContainer, android.widget.LinearLayout linearLayoutSlots, androidx.recyclerview.widget.RecyclerView recyclerViewDays, androidx.recyclerview.widget.RecyclerView recyclerViewSlots, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName, com.dorrodor.databinding.TimebandSelectionPopoverBinding timebandSelectionPopover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCopyTo = buttonCopyTo;
    this.constraintLayout = constraintLayout;
    this.infoContainer = infoContainer;
    this.linearLayoutSlots = linearLayoutSlots;
    this.recyclerViewDays = recyclerViewDays;
    this.recyclerViewSlots = recyclerViewSlots;
    this.textViewDayName = textViewDayName;
    this.timebandSelectionPopover = timebandSelectionPopover;
  }

  @NonNull
  public static FragmentTimerProfileTimebandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerProfileTimebandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimerProfileTimebandsBinding>inflateInternal(inflater, R.layout.fragment_timer_profile_timebands, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimerProfileTimebandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerProfileTimebandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimerProfileTimebandsBinding>inflateInternal(inflater, R.layout.fragment_timer_profile_timebands, null, false, component);
  }

  public static FragmentTimerProfileTimebandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimerProfileTimebandsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimerProfileTimebandsBinding)bind(component, view, R.layout.fragment_timer_profile_timebands);
  }
}
