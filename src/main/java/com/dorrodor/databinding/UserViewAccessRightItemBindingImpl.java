/*
 * Shows one access-right row for an end user. The name, device name, access point name and status
 * message come from a UserViewItemViewModel, and the access-point container is shown or removed.
 * Views found by id take slots 1 to 3 and are handed to the base class; views bound only by tag
 * use slots 0 and 4 to 7. Setting the model, or a change it reports, marks dirty bit 0x1 and
 * requests a rebind, and executeBindings clears the bits under the lock before reading the model.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UserViewAccessRightItemBindingImpl extends UserViewAccessRightItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot, so mapBindings puts the container at 1, the renew button at 2
    // and the remove button at 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.access_point_container, 1);
    sViewsWithIds.put(R.id.button_renew, 2);
    sViewsWithIds.put(R.id.remove_button, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView userName;
  @NonNull
  private final android.widget.TextView mobileName;
  @NonNull
  private final android.widget.TextView accessPointName;
  @NonNull
  private final android.widget.TextView statusMessage;

  public UserViewAccessRightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots in all: the three from the id map above, plus the root and four tagged text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private UserViewAccessRightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes a local field count of 1 for the observed model, along with the three id-mapped views
    // that become the base class's public fields.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userName = (android.widget.TextView) bindings[4];
    this.userName.setTag(null);
    this.mobileName = (android.widget.TextView) bindings[5];
    this.mobileName.setTag(null);
    this.accessPointName = (android.widget.TextView) bindings[6];
    this.accessPointName.setTag(null);
    this.statusMessage = (android.widget.TextView) bindings[7];
    this.statusMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-refresh bit. It replaces any pending bits because the binding pass
      // writes every view regardless.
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
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel ViewModel) {
    // Registers slot 0 on the new model first, so changes reported by the old model stop reaching
    // onFieldChange.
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
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel ViewModel, int fieldId) {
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
    com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel viewModel = mViewModel;
    if (viewModel != null) {
      android.content.Context context = getRoot().getContext();
      // The name and device text come from getters that take no context; only the status message
      // uses the root view's context.
      this.userName.setText(viewModel.getUserName());
      this.mobileName.setText(viewModel.getMobileName());
      // A null access point sets null text instead of dereferencing it.
      this.accessPointName.setText(viewModel.getAccessPoint() != null ? viewModel.getAccessPoint().getName() : null);
      // Visibility comes from its own flag, independent of whether getAccessPoint returned null.
      this.accessPointContainer.setVisibility(viewModel.isAccessPointVisible() ? View.VISIBLE : View.GONE);
      this.statusMessage.setText(viewModel.getStatusMessage(context));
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
