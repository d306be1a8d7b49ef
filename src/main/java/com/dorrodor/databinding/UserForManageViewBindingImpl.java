/*
 * Fills the user_for_manage_view row from a UserManageItemViewModel: the name, the role text and
 * its background, the linked access-right label, and an expiration card with its label, colour and
 * message. Setting the model, or a change the model reports, marks dirty bit 0x1 and asks for a
 * rebind. executeBindings snapshots and clears the bits under the binding's lock, then reads every
 * value from the model using the root view's context. Nothing is written while the model is null,
 * so the views keep their last values.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UserForManageViewBindingImpl extends UserForManageViewBinding {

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
  @NonNull
  private final android.widget.TextView accessRightLinked;
  @NonNull
  private final android.widget.LinearLayout expirationCard;
  @NonNull
  private final android.widget.TextView expirationLabel;
  @NonNull
  private final android.widget.TextView expirationMessage;

  public UserForManageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven tagged views come back in order: 0 root, 1 name, 2 role, 3 linked access right, 4
    // expiration card, 5 expiration label and 6 expiration message.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private UserForManageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userName = (android.widget.TextView) bindings[1];
    this.userName.setTag(null);
    this.roleLabel = (android.widget.TextView) bindings[2];
    this.roleLabel.setTag(null);
    this.accessRightLinked = (android.widget.TextView) bindings[3];
    this.accessRightLinked.setTag(null);
    this.expirationCard = (android.widget.LinearLayout) bindings[4];
    this.expirationCard.setTag(null);
    this.expirationLabel = (android.widget.TextView) bindings[5];
    this.expirationLabel.setTag(null);
    this.expirationMessage = (android.widget.TextView) bindings[6];
    this.expirationMessage.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll sets bit 0x2 and requests
    // the first bind pass.
    setRootTag(root);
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
    // Casts to UserManageItemViewModel for id 831, so passing a non-null object of another type
    // under that id throws ClassCastException; every other id returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserManageItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserManageItemViewModel ViewModel) {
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
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserManageItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserManageItemViewModel ViewModel, int fieldId) {
    // Reacts to every field id the same way: the whole row is rebuilt on the next pass, and
    // returning true signals that a rebind is due.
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
    com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserManageItemViewModel viewModel = mViewModel;
    if (viewModel != null) {
      android.content.Context context = getRoot().getContext();
      this.userName.setText(viewModel.getUserName(context));
      this.roleLabel.setText(viewModel.getUserRoleLabel(context));
      this.roleLabel.setBackground(viewModel.getDrawableBorder(context));
      this.accessRightLinked.setText(viewModel.getAccessRightLinkedLabel(context));
      // When hidden, the card is GONE rather than INVISIBLE, so it takes no space in the row; its
      // label and message are still written.
      this.expirationCard.setVisibility(viewModel.isExpirationCardVisible() ? View.VISIBLE : View.GONE);
      this.expirationLabel.setText(viewModel.getExpirationLabel(context));
      // The colour is read through get() only during this pass. Only the model itself is
      // registered, so a new colour value appears after the next rebind.
      this.expirationLabel.setTextColor(viewModel.getExpirationLabelTextColor().get());
      this.expirationMessage.setText(viewModel.getExpirationMessageLabel(context));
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
