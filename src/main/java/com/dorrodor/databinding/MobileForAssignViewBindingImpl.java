/*
 * Fills one assignable-mobile row from a MobileAssignItemViewModel: the device icon, the name, the
 * expiration label with its color and visibility, the status message and the assign button's text.
 * setViewModel stores the model, registers it as observed field 0, sets dirty bit 0x1 and requests
 * a rebind. A change the model reports comes through onFieldChange and sets the same bit.
 * executeBindings then takes and clears the bits under the lock and writes every view from the
 * model, whichever bits were set. Flag updates synchronize on this binding, so bits set from
 * different threads are kept.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class MobileForAssignViewBindingImpl extends MobileForAssignViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button needs an id entry, and mapBindings places it at slot 1. Slots 0 and 2 to 5
    // come from the layout's binding tags, six in all to match the size passed below.
    sViewsWithIds.put(R.id.button_assign, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView deviceIcon;
  @NonNull
  private final android.widget.TextView deviceName;
  @NonNull
  private final android.widget.TextView expirationLabel;
  @NonNull
  private final android.widget.TextView statusMessage;

  public MobileForAssignViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MobileForAssignViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, at index 0, for the view model registered in setViewModel.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.deviceIcon = (android.widget.ImageView) bindings[2];
    this.deviceIcon.setTag(null);
    this.deviceName = (android.widget.TextView) bindings[3];
    this.deviceName.setTag(null);
    this.expirationLabel = (android.widget.TextView) bindings[4];
    this.expirationLabel.setTag(null);
    this.statusMessage = (android.widget.TextView) bindings[5];
    this.statusMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind with no variable changed; bit 0x1 is left to setViewModel.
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
    // Only this id is accepted. Its value must be a MobileAssignItemViewModel or null, or the cast
    // throws ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel ViewModel) {
    // Moves the change listener from any previous model to this one, so the old model's changes
    // stop reaching onFieldChange; null drops the registration.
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
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Returning true tells the base class that a rebind is needed, whichever property changed.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel viewModel = mViewModel;
    // A null model leaves every view as it was last written; nothing is cleared.
    if (viewModel != null) {
      // The root's context is passed to the getters that resolve the drawable, the label, the
      // status text and the button text.
      android.content.Context context = getRoot().getContext();
      this.deviceIcon.setImageDrawable(viewModel.getDeviceDrawable(context));
      this.deviceName.setText(viewModel.getDeviceName());
      this.expirationLabel.setText(viewModel.getExpirationLabel(context));
      this.expirationLabel.setTextColor(viewModel.getExpirationLabelColor());
      // isStatusVisible decides the expiration label's visibility; GONE also removes the label's
      // space from the row.
      this.expirationLabel.setVisibility(viewModel.isStatusVisible() ? View.VISIBLE : View.GONE);
      this.statusMessage.setText(viewModel.getStatusMessage(context));
      this.buttonAssign.setText(viewModel.getButtonText(context));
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
