/*
 * Fills a text view and the maintainers view's visibility from EventDetailsViewModel. setViewModel
 * and change callbacks from the registered model set dirty bit 0x1, and invalidateAll sets 0x2;
 * requestRebind then schedules executeBindings. That pass takes and clears the bits under the
 * object lock and rewrites both views when either bit is set. A null model gives null text and a
 * GONE maintainers view.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EventDetailsFragmentBindingImpl extends EventDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id to its slot in the bindings array; slots 0 to 2 have no entry here and are read
    // as the root, the maintainers view and the text view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_access_point_details, 3);
    sViewsWithIds.put(R.id.enable_email_notification_view, 4);
    sViewsWithIds.put(R.id.enable_notification_view, 5);
    sViewsWithIds.put(R.id.notification_timers, 6);
    sViewsWithIds.put(R.id.spinner_involved_installers, 7);
    sViewsWithIds.put(R.id.spinner_type, 8);
    sViewsWithIds.put(R.id.view_address, 9);
    sViewsWithIds.put(R.id.view_date_from, 10);
    sViewsWithIds.put(R.id.view_date_to, 11);
    sViewsWithIds.put(R.id.view_title, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;

  public EventDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots, indexes 0 to 12, one for each view the binding keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private EventDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the one observed object, the view model, which is registered
    // at index 0.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[1]
      , (android.view.View) bindings[6]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[7]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[8]
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[10]
      , (android.view.View) bindings[11]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[12]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags on the root, the maintainers view and the text view are cleared once those views are
    // held in fields.
    this.mboundView0.setTag(null);
    this.maintainers.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[2];
    this.mboundView100.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the views get the model's values, or null text and GONE while no
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone passes the 0x3 test in executeBindings (0x2 & 0x3 = 0x2), so a full refresh
      // rewrites both views even if the model did not change.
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
    // 831 is the only id accepted, and it routes to setViewModel; any other id returns false and
    // changes nothing. A non-null value of another type fails the cast with ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.calendar.viewmodel.EventDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.calendar.viewmodel.EventDetailsViewModel ViewModel) {
    // Registers this binding on the new model at local field 0, so the model's change callbacks
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only the model bit; 0x1 & 0x3 = 0x1 is nonzero, so both views refresh on the next
      // pass.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding itself that the view-model variable changed.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the view model, is observed; any other id reports no change.
        return onChangeViewModel((com.dorrodor.calendar.viewmodel.EventDetailsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change on the model, whatever its fieldId, marks the model bit and returns true,
   * so both views are rewritten rather than only the affected one.
   */
  private boolean onChangeViewModel(com.dorrodor.calendar.viewmodel.EventDetailsViewModel ViewModel, int fieldId) {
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
      // The snapshot and the clear happen together under the lock, so a change arriving during the
      // pass sets fresh bits for another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // Read once into a local so both views see the same model during this pass.
    com.dorrodor.calendar.viewmodel.EventDetailsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.maintainersText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getMaintainersText() : null);
    }
    // Uses the same mask as the text: any dirty bit also refreshes the visibility, falling back to
    // GONE when the model is null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.maintainersVisibility
      this.maintainers.setVisibility(viewModel != null ? viewModel.getMaintainersVisibility() : android.view.View.GONE);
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
