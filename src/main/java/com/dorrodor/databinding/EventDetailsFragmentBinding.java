/*
 * Declares the binding for event_details_fragment: eleven views reachable through public final
 * fields, plus a nullable EventDetailsViewModel. The subclass implements setViewModel, which
 * stores the model in mViewModel; getViewModel returns it. Instances come from inflating the
 * layout or binding a view inflated from it, both with the default binding component, and the
 * constructor only copies the view references it is given.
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
 * Binding for event_details_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class EventDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAccessPointDetails;

  @NonNull
  public final android.view.View enableEmailNotificationView;

  @NonNull
  public final android.view.View enableNotificationView;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndButtonView maintainers;

  @NonNull
  public final android.view.View notificationTimers;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerInvolvedInstallers;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType;

  @NonNull
  public final android.view.View viewAddress;

  @NonNull
  public final android.view.View viewDateFrom;

  @NonNull
  public final android.view.View viewDateTo;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing viewTitle;

  /**
   * Read by getViewModel and by the subclass when it pushes values into views; stays null until
   * setViewModel is called.
   */
  @Bindable
  protected com.dorrodor.calendar.viewmodel.EventDetailsViewModel mViewModel;

  /**
   * Each view argument must already be cast to its field's type; _localFieldCount is the number of
   * observables the subclass registers, 1 in EventDetailsFragmentBindingImpl.
   */
  protected EventDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonAccessPointDetails, android.view.View enableEmailNotificationView, android.view.View enableNotificationView, com.dorrodor.common.view.components.HeaderAndButtonView maintainers, android.view.View notificationTimers, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerInvolvedInstallers, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType, android.view.View viewAddress, android.view.View viewDateFrom, android.view.View viewDateTo, com.dorrodor.common.view.components.SCTextViewNoLineSpacing viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAccessPointDetails = buttonAccessPointDetails;
    this.enableEmailNotificationView = enableEmailNotificationView;
    this.enableNotificationView = enableNotificationView;
    this.maintainers = maintainers;
    this.notificationTimers = notificationTimers;
    this.spinnerInvolvedInstallers = spinnerInvolvedInstallers;
    this.spinnerType = spinnerType;
    this.viewAddress = viewAddress;
    this.viewDateFrom = viewDateFrom;
    this.viewDateTo = viewDateTo;
    this.viewTitle = viewTitle;
  }

  /**
   * The implementation stores the model, registers this binding for the model's change callbacks
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.calendar.viewmodel.EventDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.calendar.viewmodel.EventDetailsViewModel getViewModel() {
    // Null before any setViewModel call, or after one that passed null.
    return mViewModel;
  }

  @NonNull
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates event_details_fragment and returns the binding typed as this class; when
    // attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<EventDetailsFragmentBinding>inflateInternal(inflater, R.layout.event_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static EventDetailsFragmentBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from event_details_fragment.
    return (EventDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.event_details_fragment);
  }
}
