/*
 * Binds a login selection layout made of a root LinearLayout, eight views located by id and a
 * LoginSelectViewModel variable. Setting the model, directly or through setVariable with id 831,
 * stores it, observes it in slot 0 and sets bit 0x1. Each later property change on the model sets
 * that bit again through onFieldChange. executeBindings takes and clears the bits and reads the
 * model without touching the views.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class LoginSelectFragmentBindingSw600dpImpl extends LoginSelectFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The value for each id is its slot in the mapped array, and the constructor's casts read the
    // slots 1 to 8 in this order. For example, image_view_logo at 5 is the ImageView argument, and
    // a renumbered entry needs its cast moved too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.apple_login_button, 1);
    sViewsWithIds.put(R.id.copyright_label, 2);
    sViewsWithIds.put(R.id.facebook_login_button, 3);
    sViewsWithIds.put(R.id.google_login_button, 4);
    sViewsWithIds.put(R.id.image_view_logo, 5);
    sViewsWithIds.put(R.id.linkedin_login_button, 6);
    sViewsWithIds.put(R.id.standard_login_button, 7);
    sViewsWithIds.put(R.id.twitter_login_button, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LoginSelectFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests nine slots: the root at 0 and the eight ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LoginSelectFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved for the model registered in setViewModel. A layout view whose
    // type differs from its cast makes this call throw ClassCastException.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's plain tag after the view has been taken from slot 0.
    this.mboundView0.setTag(null);
    // Links the root view to this binding for later lookups.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2, apart from the view model's 0x1, and replaces the all-ones start value.
      // Either bit makes hasPendingBindings true.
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
    // Id 831 is the only one handled. A value of the wrong type fails the cast, and other ids
    // return false with nothing changed.
    if (831 == variableId) {
      setViewModel((com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel ViewModel) {
    // The previous model's listener is replaced before the field changes, and a null model leaves
    // slot 0 unobserved.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding about property 831 before a rebind is scheduled.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other localFieldId is reported as unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Every fieldId is treated alike: the whole model counts as changed, and true tells the base
   * class to schedule a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and zeroed under the same lock that setViewModel and onChangeViewModel use.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is only copied into a local; no view receives a value from it.
    com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
