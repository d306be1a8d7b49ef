/*
 * Implements the password-entry binding. The constructor collects the five views into slots. Each
 * rebind pass copies the view model's two click listeners and its warning text onto the views and
 * installs a change listener on the password field. setViewModel and change notifications from the
 * registered view model set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings
 * reads and clears these bits under the lock and acts when either is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class InsertPasswordFragmentBindingImpl extends InsertPasswordFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the password view is looked up by id, into slot 4. mapBindings fills the other non-root
    // slots without an entry here, and the constructor clears their tags.
    sViewsWithIds.put(R.id.password, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public InsertPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array size: the root plus four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private InsertPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: password is slot 4 and the warning text is slot 3.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.buttonContinue.setTag(null);
    this.buttonForgotPassword.setTag(null);
    this.textViewWarning.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial value with 0x2, so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than 831 is left unhandled and reported as false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel ViewModel) {
    // Moves the change observer from the old view model to the new one before the field is
    // replaced.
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
        return onChangeViewModel((com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Any field change of the view model sets bit 0x1, and the next pass reads every view-model
      // value again, not only the one that changed.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so all four bindings below use the same instance.
    com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel viewModel = mViewModel;
    // After setViewModel only 0x1 is set, and 0x1 & 0x3 = 0x1, so the block runs. After
    // invalidateAll, 0x2 & 0x3 = 0x2, so it runs too. With no bits set, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.continueListener
      this.buttonContinue.setOnClickListener(viewModel != null ? viewModel.continueListener : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.forgotPasswordListener
      this.buttonForgotPassword.setOnClickListener(viewModel != null ? viewModel.forgotPasswordListener : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.insertPasswordWarningString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWarning, viewModel != null ? viewModel.getInsertPasswordWarningString() : null);
    }
    // The lambda captures the viewModel read at the start of this pass, so a later setViewModel
    // reaches the password field only when the next pass installs a new lambda. With a null view
    // model, the installed listener ignores every value.
    if ((dirtyFlags & 0x3L) != 0) {
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.password, value -> {
        if (viewModel != null) viewModel.onPasswordChanged(value);
      });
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
