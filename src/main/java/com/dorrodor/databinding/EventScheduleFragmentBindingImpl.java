/*
 * Shows the view model's selected timers in a text view for event_schedule_fragment. setViewModel
 * and the model's change callbacks set dirty bit 0x1, invalidateAll sets 0x2, and each path calls
 * requestRebind to schedule executeBindings. That pass swaps the bits out under the object lock
 * and rewrites the text when either is set, using null text while no model is set. The other ten
 * views are only captured for callers and are not bound here.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EventScheduleFragmentBindingImpl extends EventScheduleFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives slots 2 to 11 to the views with ids; slot 0 (the root) and slot 1 (the text view) have
    // no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auto_complete_access_point, 2);
    sViewsWithIds.put(R.id.auto_complete_address, 3);
    sViewsWithIds.put(R.id.button_date_from, 4);
    sViewsWithIds.put(R.id.button_date_to, 5);
    sViewsWithIds.put(R.id.edit_text_title, 6);
    sViewsWithIds.put(R.id.enable_notification_view, 7);
    sViewsWithIds.put(R.id.maintainers, 8);
    sViewsWithIds.put(R.id.notification_timers, 9);
    sViewsWithIds.put(R.id.spinner_involved_installers, 10);
    sViewsWithIds.put(R.id.spinner_type, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;

  public EventScheduleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, indexes 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private EventScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, index 0, for the observed view model.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
      , (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[8]
      , (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[9]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[10]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's and text view's tags are cleared once both are held in fields.
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the text is set even before any model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 & 0x3 = 0x2 is nonzero, so a full invalidation rewrites the text regardless of the
      // model bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 831 is handled, by passing the value to setViewModel; every other id returns false.
    // A non-null object of another type throws ClassCastException at the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.calendar.viewmodel.ScheduleEventViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.calendar.viewmodel.ScheduleEventViewModel ViewModel) {
    // Observes the new model at local field 0, which is the id onFieldChange switches on.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets the model bit; 0x1 & 0x3 = 0x1, so the next pass rewrites the text.
      mDirtyFlags |= 0x1L;
    }
    // Notifies anyone observing this binding that its view-model variable changed.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the sole observed object; anything else returns false.
        return onChangeViewModel((com.dorrodor.calendar.viewmodel.ScheduleEventViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Treats every property change on the model alike, ignoring fieldId, and returns true so a new
   * pass runs.
   */
  private boolean onChangeViewModel(com.dorrodor.calendar.viewmodel.ScheduleEventViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and resetting the bits together under the lock keeps a concurrent change from
      // being wiped: it sets new bits that trigger another pass.
      mDirtyFlags = 0;
    }
    // A single read keeps the model fixed for the rest of the pass.
    com.dorrodor.calendar.viewmodel.ScheduleEventViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.selectedTimers
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getSelectedTimers() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
