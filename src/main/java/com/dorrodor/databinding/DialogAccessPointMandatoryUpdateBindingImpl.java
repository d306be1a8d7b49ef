/*
 * Binds the access-point mandatory-update dialog, which includes two other layouts as child
 * bindings. mapBindings fills four slots: the root in 0, the two includes in 1 and 2, and the
 * description text in 3. The view model is observed as local field 0, so its property changes,
 * like a new model set through setViewModel or setVariable, set bit 0x1 and request a rebind.
 * Invalidation, pending checks, the lifecycle owner and executeBindings all pass down to both
 * included bindings.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class DialogAccessPointMandatoryUpdateBindingImpl extends DialogAccessPointMandatoryUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, holds two includes: each layout name pairs with the slot in the second
    // array and the layout id in the third, index by index, and the size 4 matches the slot count
    // given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"notification_firmware_download", "notification_access_point_not_paired"},
        new int[] {1, 2},
        new int[] {R.layout.notification_firmware_download, R.layout.notification_access_point_not_paired});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_description, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogAccessPointMandatoryUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogAccessPointMandatoryUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observer slot 0 for the view model registered in setViewModel.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[1]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[2]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering both includes as contained bindings ties them to this one, so their rebind
    // requests go through this binding.
    setContainedBinding(this.layoutAccessPointFirmwareDownloadAccessPoint);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The includes are invalidated too; otherwise a full rebind of this dialog would leave their
    // views unrefreshed.
    layoutAccessPointFirmwareDownloadAccessPoint.invalidateAll();
    layoutAccessPointNotPaired.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or either include still has work.
    if (layoutAccessPointFirmwareDownloadAccessPoint.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the id setViewModel passes to notifyPropertyChanged; other ids return false, and a
    // value of the wrong type fails the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel ViewModel) {
    // Moves observer slot 0 to the new model, so later changes on it reach onFieldChange as local
    // field 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner so its own LiveData observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadAccessPoint.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change marks bit 0x1, whatever fieldId it names; returning true tells the base
   * class to request a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel ViewModel, int fieldId) {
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
    com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointOtaBlockerPopupViewModel viewModel = mViewModel;
    // Runs the includes' pending bindings inside this pass, after this binding's flags were taken
    // and cleared.
    executeBindingsOn(layoutAccessPointFirmwareDownloadAccessPoint);
    executeBindingsOn(layoutAccessPointNotPaired);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
