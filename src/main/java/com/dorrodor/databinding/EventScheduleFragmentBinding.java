/*
 * Declares the binding for event_schedule_fragment: ten views reachable through public final
 * fields, plus a nullable ScheduleEventViewModel. The subclass implements setViewModel, which
 * stores the model in mViewModel; getViewModel reads it back. Instances are made by inflating the
 * layout or binding a view already inflated from it, each with the default binding component, and
 * the constructor only copies in the views it is handed.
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
 * Binding for event_schedule_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class EventScheduleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView buttonDateFrom;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView buttonDateTo;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox enableNotificationView;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndButtonView maintainers;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndButtonView notificationTimers;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerInvolvedInstallers;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType;

  /**
   * Null until setViewModel runs; the subclass reads it during each binding pass.
   */
  @Bindable
  protected com.dorrodor.calendar.viewmodel.ScheduleEventViewModel mViewModel;

  /**
   * Every view must arrive cast to its field's type; _localFieldCount counts the observables the
   * subclass registers, 1 in EventScheduleFragmentBindingImpl.
   */
  protected EventScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress, com.dorrodor.common.view.components.HeaderAndEditTextView buttonDateFrom, com.dorrodor.common.view.components.HeaderAndEditTextView buttonDateTo, com.dorrodor.common.view.components.HeaderAndEditTextView editTextTitle, androidx.appcompat.widget.AppCompatCheckBox enableNotificationView, com.dorrodor.common.view.components.HeaderAndButtonView maintainers, com.dorrodor.common.view.components.HeaderAndButtonView notificationTimers, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerInvolvedInstallers, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAccessPoint = autoCompleteAccessPoint;
    this.autoCompleteAddress = autoCompleteAddress;
    this.buttonDateFrom = buttonDateFrom;
    this.buttonDateTo = buttonDateTo;
    this.editTextTitle = editTextTitle;
    this.enableNotificationView = enableNotificationView;
    this.maintainers = maintainers;
    this.notificationTimers = notificationTimers;
    this.spinnerInvolvedInstallers = spinnerInvolvedInstallers;
    this.spinnerType = spinnerType;
  }

  /**
   * The implementation stores the model, observes it for property changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.calendar.viewmodel.ScheduleEventViewModel viewModel);

  @Nullable
  public com.dorrodor.calendar.viewmodel.ScheduleEventViewModel getViewModel() {
    // Gives null before a model is set or after null is set.
    return mViewModel;
  }

  @NonNull
  public static EventScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates event_schedule_fragment and returns the typed binding; with attachToRoot false,
    // root supplies only layout parameters.
    return ViewDataBinding.<EventScheduleFragmentBinding>inflateInternal(inflater, R.layout.event_schedule_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached.
    return inflate(inflater, null, false);
  }

  public static EventScheduleFragmentBinding bind(@NonNull View view) {
    // Assumes the view came from event_schedule_fragment, otherwise the cast does not hold.
    return (EventScheduleFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.event_schedule_fragment);
  }
}
