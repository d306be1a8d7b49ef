/*
 * Builds the binding for the access point wizard layout: it places nine views that have ids into
 * the base class fields, observes one AccessPointWizardViewModel and tracks pending work in a bit
 * mask. setViewModel and change callbacks from the observed model set a dirty bit and request a
 * rebind. executeBindings then takes and clears the mask under the lock but writes nothing to the
 * views.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointWizardFragmentBindingImpl extends AccessPointWizardFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns, with slot 0 holding the
    // root. For example, R.id.recycler_view lands in bindings[6], which the private constructor
    // casts to RecyclerView, so any reordering here must be matched in those casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container_in_maintenance, 1);
    sViewsWithIds.put(R.id.frame_container_password, 2);
    sViewsWithIds.put(R.id.frame_container_send_parameters_report, 3);
    sViewsWithIds.put(R.id.layout_ask_to_cancel, 4);
    sViewsWithIds.put(R.id.layout_manage_error, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.text_view_warning_menage_error, 7);
    sViewsWithIds.put(R.id.view_loader, 8);
    sViewsWithIds.put(R.id.view_step_by_step, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointWizardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array length: the root plus the nine ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AccessPointWizardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observer slot, slot 0, which is where setViewModel registers the view
    // model.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[7]
      , (android.view.View) bindings[8]
      , (com.dorrodor.installer.wizard.view.StepByStepView) bindings[9]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so the layout tag used during mapping does not stay on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and schedules the first executeBindings, so a new binding reports pending
    // bindings until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so it replaces every bit already set, including the
      // all-ones initial value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts. The mask is zero only after executeBindings has taken it and no new
      // bit has been set since.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted. Every other id returns false, so a caller setting variables
    // generically can tell the layout has no such variable.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel ViewModel) {
    // Moves observer slot 0 to the new model and drops the old registration; passing null only
    // unregisters.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's listeners before the rebind is scheduled, using the same id that
    // setVariable accepts.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, so every other id falls through to false.
        return onChangeViewModel((com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel ViewModel, int fieldId) {
    // Any property change on the model sets bit 0x1, whatever its fieldId, and returning true asks
    // the base class to rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and reset together under the lock, so a bit set by another thread during
      // binding is kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
