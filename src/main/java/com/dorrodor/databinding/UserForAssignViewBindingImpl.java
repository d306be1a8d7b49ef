/*
 * Keeps the name and role text of user_for_assign_view in step with a UserAssignItemViewModel.
 * setViewModel, or any change the observed model reports, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and writes both texts using the
 * root view's context. The setter, the change callback and the binding pass all share the dirty
 * bits, so each of them touches the bits inside synchronized(this).
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UserForAssignViewBindingImpl extends UserForAssignViewBinding {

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
  @NonNull
  private final android.widget.TextView userName;
  @NonNull
  private final android.widget.TextView roleLabel;

  public UserForAssignViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns three views in tag order: index 0 is the root layout, 1 the name and 2
    // the role. No id map or included layouts are used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UserForAssignViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, number 0, is reserved for the observed view model.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userName = (android.widget.TextView) bindings[1];
    this.userName.setTag(null);
    this.roleLabel = (android.widget.TextView) bindings[2];
    this.roleLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than OR-ing. executeBindings writes every view whichever bit is set, so
      // dropping a pending 0x1 here loses nothing.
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
    // Variable id 831 is the only one this binding accepts; any other id is ignored and reported
    // back as false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel ViewModel) {
    // Registering slot 0 before storing the field moves the change listener from the old model to
    // the new one.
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
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Treats every fieldId the same way, so any reported property change rebuilds both texts, and
   * returning true tells the base class a rebind is due.
   */
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel ViewModel, int fieldId) {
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
      mDirtyFlags = 0;
    }
    com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel viewModel = mViewModel;
    // A null model leaves both text views unchanged rather than blank.
    if (viewModel != null) {
      android.content.Context context = getRoot().getContext();
      this.userName.setText(viewModel.getUserName(context));
      this.roleLabel.setText(viewModel.getRoleLabel(context));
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
