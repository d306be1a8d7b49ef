/*
 * Fills the card's index, name and description text views from the view model's getIdx,
 * getNameParameter and getDescriptionHistory values. A long of dirty bits records why a refresh is
 * due: bit 0x1 when setViewModel runs and bit 0x2 when everything is invalidated. requestRebind
 * defers the work, and executeBindings takes and clears the bits under the object's lock, then
 * writes the texts if either bit was set. No listener is registered on the view model, so later
 * changes inside it appear only after another setViewModel or invalidateAll.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class MaintenanceReportDetailParamerCardBindingImpl extends MaintenanceReportDetailParamerCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MaintenanceReportDetailParamerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views from root: slot 0 is the root LinearLayout, and slots 1 to 3
    // are the description, index and name text views, in the constructor's parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MaintenanceReportDetailParamerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags are cleared once the views are captured, and setRootTag then records this binding on
    // the root view so it can be found from that view.
    this.mboundView0.setTag(null);
    this.textViewDescription.setTag(null);
    this.textViewIdx.setTag(null);
    this.textViewName.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial dirty value with 0x2, so the first pass writes all three texts
    // even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: a pending 0x1 bit is simply absorbed into the full refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True whenever any dirty bit is still set, that is, from a change until the next
    // executeBindings clears the flags.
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
    // Only variable id 831 is accepted; any other id returns false and changes nothing, and a
    // value of the wrong type fails the cast with ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsParameterCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsParameterCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The bit is set before the rebind is requested so the pending pass sees it; null is allowed
      // and makes each text null on the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that property 831 changed before the views are refreshed.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a setViewModel arriving during this pass
    // sets a fresh bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.accesspointdetails.viewmodel.MaintenanceReportDetailsParameterCardViewModel viewModel = mViewModel;
    // Example: construction leaves 0x2, setViewModel ORs in 0x1 to give 0x3, and 0x3 & 0x3 is
    // nonzero, so the index text is written; with a null view model it is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.idx
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewIdx, viewModel != null ? viewModel.getIdx() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.nameParameter
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, viewModel != null ? viewModel.getNameParameter() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.descriptionHistory
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, viewModel != null ? viewModel.getDescriptionHistory() : null);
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
