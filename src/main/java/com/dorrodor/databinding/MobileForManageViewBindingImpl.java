/*
 * Fills one managed-mobile row from a MobileManageItemViewModel: the mobile's name, the status
 * label and its text color, and the expiration message. setViewModel stores and observes the
 * model, marks bit 0x1 and requests a rebind. A change the model reports marks the same bit
 * through onFieldChange. executeBindings takes and clears the flags under the lock and, when a
 * model is present, writes all four values again. The remove and renew buttons are mapped by id
 * and passed to the parent class, but nothing here writes to them.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class MobileForManageViewBindingImpl extends MobileForManageViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_remove, 4);
    // The two buttons sit at slots 4 and 5. Slots 0 to 3 come from the layout's binding tags,
    // giving the six entries mapBindings is sized for.
    sViewsWithIds.put(R.id.button_renew, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mobileName;
  @NonNull
  private final android.widget.TextView statusLabel;
  @NonNull
  private final android.widget.TextView expirationMessage;

  public MobileForManageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MobileForManageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1: only the view model, registered at index 0, is observed.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mobileName = (android.widget.TextView) bindings[1];
    this.mobileName.setTag(null);
    this.statusLabel = (android.widget.TextView) bindings[2];
    this.statusLabel.setTag(null);
    this.expirationMessage = (android.widget.TextView) bindings[3];
    this.expirationMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit, so hasPendingBindings returns true until the next pass.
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
    // Any other id leaves the model unchanged and returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the new model under the same id that setVariable accepts.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast relies on index 0 holding the object that setViewModel registered.
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel ViewModel, int fieldId) {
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
    com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel viewModel = mViewModel;
    // With a null model no view is written, so the row keeps the last values shown.
    if (viewModel != null) {
      android.content.Context context = getRoot().getContext();
      this.mobileName.setText(viewModel.getMobileName());
      this.statusLabel.setText(viewModel.getStatusLabel(context));
      // The color comes from an observable field read at this point. Only the view model itself is
      // registered, so a change to that field alone appears when a later pass runs.
      this.statusLabel.setTextColor(viewModel.getStatusLabelTextColor().get());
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
