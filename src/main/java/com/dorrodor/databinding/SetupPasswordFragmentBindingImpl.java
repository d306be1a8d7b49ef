/*
 * Concrete binding for the password setup screen that ties its views to SetupPasswordViewModel in
 * both directions. The constructor pulls the views out of the layout into an array, creates three
 * callback objects and marks everything dirty. setViewModel and change notifications from the
 * model set bits in mDirtyFlags, and executeBindings later takes and clears those bits to push
 * model values into the views. Edits in the two password fields return to the model through
 * _internalCallbackOnValueChanged, and the continue button reaches the model's done-button
 * listener through _internalCallbackOnClick. Each method that reads or writes mDirtyFlags does so
 * inside synchronized(this).
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SetupPasswordFragmentBindingImpl extends SetupPasswordFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener, com.dorrodor.generated.callback.OnClickListener.Listener {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots of the array built by mapBindings, and each number equals the
    // bindings[] index the constructor reads; for example, R.id.setup_password lands in
    // bindings[2]. Slots 0 and 6 are not listed: the root and the continue button are found
    // through their tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setup_confirm_password, 1);
    sViewsWithIds.put(R.id.setup_password, 2);
    sViewsWithIds.put(R.id.setup_password_sign_in, 3);
    sViewsWithIds.put(R.id.setup_password_terms_and_cond, 4);
    sViewsWithIds.put(R.id.validate_password_view, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Has no public field; it is reached only from this class, which gives it mCallback3 as its
   * click listener.
   */
  @NonNull
  private final com.dorrodor.common.view.components.RaisedButton continueButton;
  // listeners: 1 password, 2 confirm password, 3 continue
  private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback1;
  private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback2;
  private final View.OnClickListener mCallback3;

  public SetupPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 7 slots, indices 0 to 6, one for each view this binding
    // touches, and the private constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SetupPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed up is the count of observed slots. Slot 0 holds the view model, matching
    // updateRegistration(0, ...) and the single case in onFieldChange.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
      , (com.dorrodor.common.view.components.NewFlatButton) bindings[3]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[4]
      , (com.dorrodor.firstsetup.view.ValidatePasswordView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapping used to find these views; setRootTag then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    this.continueButton = (com.dorrodor.common.view.components.RaisedButton) bindings[6];
    this.continueButton.setTag(null);
    setRootTag(root);
    // Each callback is built with this binding and a number. The callback methods below branch on
    // sourceId: for value changes, 1 goes to setPassword and any other id goes to
    // setConfirmPassword.
    mCallback1 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
    mCallback2 = new com.dorrodor.generated.callback.HeaderListener(this, 2);
    mCallback3 = new com.dorrodor.generated.callback.OnClickListener(this, 3);
    // Sets flag 0x2, so the first executeBindings runs both blocks: it attaches the listeners and
    // fills the views driven by the model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops a pending 0x1. That loses nothing, because both
      // blocks of executeBindings also run for 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still due, including the all-ones start value that the
      // constructor replaces with 0x2.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the only id this binding accepts, and it is taken as the view model. Any other id
    // returns false so the caller knows the variable was not taken. A value of the wrong type
    // fails at the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel ViewModel) {
    // Registers the new model in observed slot 0 so its change notifications reach onFieldChange.
    // Flag 0x1 is then set, the change of property 831 is announced and a rebind is requested.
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
    // Only slot 0 is observed. Notifications for any other slot report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Every property change on the model sets 0x1 and returns true, whatever fieldId is, so the
   * whole 0x3 block of executeBindings reruns.
   */
  private boolean onChangeViewModel(com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so that bits set while the views are being
    // updated stay for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel viewModel = mViewModel;
    // Only invalidateAll sets 0x2. The listeners are therefore attached at construction and on
    // full invalidation, but not when only the model changes.
    if ((dirtyFlags & 0x2L) != 0) {
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.setupPassword, mCallback1);
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.setupConfirmPassword, mCallback2);
      this.continueButton.setOnClickListener(mCallback3);
    }
    // Runs for either bit. With a null model the terms text is cleared, but the two password
    // fields keep their current values.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupPasswordTermsAndCond, viewModel != null ? viewModel.getTermsAndConditionsString() : null);
      if (viewModel != null) {
        com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.setupPassword, viewModel.getPassword());
        com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.setupConfirmPassword, viewModel.getConfirmPassword());
      }
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnValueChanged(int sourceId, java.lang.String callbackArg_0) {
    com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel viewModel = mViewModel;
    // Input made while no model is set is dropped.
    if (viewModel == null) return;
    if (sourceId == 1) viewModel.setPassword(callbackArg_0);
    else viewModel.setConfirmPassword(callbackArg_0);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel viewModel = mViewModel;
    // Does nothing when there is no model or when the model has no done-button listener.
    if (viewModel != null && viewModel.getFirstSetupDoneButtonListener() != null) {
      viewModel.getFirstSetupDoneButtonListener().onDonePressed();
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
