/*
 * Concrete binding for the phone number screen, connecting its buttons, entry views and country
 * spinner to SetupPhoneNumberViewModel. setViewModel and any property change from the model set
 * bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings takes and clears those bits
 * under the lock before pushing values and listeners into the views. The listeners are lambdas
 * built on each pass that capture the model current at that pass, so each pass with a model
 * installs new ones tied to it.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SetupPhoneNumberFragmentBindingImpl extends SetupPhoneNumberFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the bindings[] index the constructor reads for that view; for example,
    // R.id.edit_text_code is slot 3.
    sViewsWithIds.put(R.id.button_send_code, 1);
    sViewsWithIds.put(R.id.button_verify, 2);
    sViewsWithIds.put(R.id.edit_text_code, 3);
    sViewsWithIds.put(R.id.edit_text_country_code, 4);
    sViewsWithIds.put(R.id.edit_text_phone_number, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SetupPhoneNumberFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: index 0 is the root layout, found through its tag, and indices 1 to 5 are the views
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SetupPhoneNumberFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root is found by tag, so only its tag is cleared; the other five views are found by
    // id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the bits with 0x2 is enough, because both blocks in executeBindings test 0x3 and
      // therefore run for either bit.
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
    // 831 is the only id accepted, and it is taken as the view model; others return false. A wrong
    // type fails at the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel ViewModel) {
    // Observed slot 0 follows the new model, so its property changes reach onFieldChange and mark
    // flag 0x1.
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
        return onChangeViewModel((com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change, whatever fieldId is, sets 0x1 and reports a change, so the next pass
   * rebinds everything.
   */
  private boolean onChangeViewModel(com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel ViewModel, int fieldId) {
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
      // Copying and clearing under the lock keeps any bits set during this pass for the next one.
      mDirtyFlags = 0;
    }
    com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // With no model the send-code button loses its listener. Otherwise each click calls
      // onRequestPhoneNumberVerification on the model captured here.
      this.buttonSendCode.setOnClickListener(viewModel == null ? null : v -> viewModel.onRequestPhoneNumberVerification());
    }
    // Skipped entirely when the model is null, so the views below keep whatever they last showed
    // and reported to.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // The code is read from editTextCode when the button is clicked, not when this line runs.
      this.buttonVerify.setOnClickListener(v -> viewModel.checkVerificationCode(String.valueOf(this.editTextCode.getValue())));
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.editTextPhoneNumber, viewModel.getPhoneNumber());
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.editTextPhoneNumber, viewModel::setPhoneNumber);
      // The spinner is positioned from the index the model returns.
      com.dorrodor.common.view.components.HeaderAndSpinnerView.setValue(this.editTextCountryCode, viewModel.getSelectedCountryPosition());
      // Only the selected index is passed to selectCountry; the parent and view arguments are
      // ignored.
      com.dorrodor.common.view.components.HeaderAndSpinnerView.setValueChangeListener(this.editTextCountryCode, (parent, view, index) -> viewModel.selectCountry(index));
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
