/*
 * Drives a SIM block from a SimManagementViewModel. The root layout is shown or hidden by
 * isSimAvailable, a status text view shows a localized label in the view model's status color, and
 * the renew button gets its label and visibility. setViewModel and the view model's notifications
 * set bit 0x1, and invalidateAll sets 0x2. executeBindings clears the bits under the lock and
 * rewrites all of these views whenever either bit was set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SimManagementViewBindingImpl extends SimManagementViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the renew button is mapped by id, to slot 1; the status text view reaches slot 2
    // through its binding tag.
    sViewsWithIds.put(R.id.button_renew_sim, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The status text view has no entry in the id map, so this private field is the only reference
   * to it.
   */
  @NonNull
  private final android.widget.TextView mboundView2;

  public SimManagementViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, the renew button and the status text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SimManagementViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, for the view model. The button goes to the base class, which exposes it
    // as buttonRenewSim.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root and the status text were found by their binding tags; clearing those tags frees
    // them for other use.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone makes the next pass rewrite every view, because executeBindings tests 0x3.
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
    // 831 is the only accepted id, and a value of another type under it fails the cast; every
    // other id returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.networksetup.viewmodel.SimManagementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.SimManagementViewModel ViewModel) {
    // Moves change observation to the new view model. Passing null drops it, and the next pass
    // then hides both the block and the button.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.networksetup.viewmodel.SimManagementViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.networksetup.viewmodel.SimManagementViewModel ViewModel, int fieldId) {
    // Any property change on the view model, whatever its fieldId, sets 0x1 and asks for a rebind,
    // so every bound view is recomputed.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing under the lock keeps a change made mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.networksetup.viewmodel.SimManagementViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.simAvailable: the block shows for a device with a SIM; viewModel.simStatusLabel in
      // viewModel.simStatusColor; the renew button (viewModel.buttonRenewVisible, viewModel.simButtonLabel)
      this.mboundView0.setVisibility(viewModel != null && viewModel.isSimAvailable() ? View.VISIBLE : View.GONE);
      // With no view model, the status text and the button label keep whatever they last showed;
      // only the two visibilities are reset, to GONE.
      if (viewModel != null) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.brivemex.common.utils.JWLocalizer.get(viewModel.getSimStatusLabel(), getRoot().getContext()));
        // The color holder is read with get() during this pass and is not given a slot of its own.
        // Its value therefore refreshes only when the view model reports a change or the binding
        // is invalidated.
        this.mboundView2.setTextColor(viewModel.getSimStatusColor().get());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonRenewSim, viewModel.getSimButtonLabel());
      }
      // Evaluated outside the null check, so a missing view model hides the button instead of
      // leaving it as it was.
      this.buttonRenewSim.setVisibility(viewModel != null && viewModel.isButtonRenewVisible() ? View.VISIBLE : View.GONE);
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
