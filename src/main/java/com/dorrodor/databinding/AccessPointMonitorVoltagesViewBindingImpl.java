/*
 * Connects a layout whose root is a LinearLayout to two variables, the motorsAmperVisible Boolean
 * and an AccessPointMonitorViewModel. It records which of them changed in a bit mask. Setters and
 * the view-model observer set bits under the object's lock and ask for a rebind. executeBindings
 * takes and clears the mask under the same lock, then reads both variables without setting any
 * view property. The constructor ends with invalidateAll, so the first pass counts as a full
 * refresh.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointMonitorVoltagesViewBindingImpl extends AccessPointMonitorVoltagesViewBinding {

  /**
   * Both tables are null because there are no included layouts and no views found by id, so
   * mapBindings fills only slot 0 with the root.
   */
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

  public AccessPointMonitorVoltagesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has length 1, and bindings[0] is the root LinearLayout cast in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorVoltagesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag leaves no layout tag on the root once it has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The mask field starts with all bits set, but this call replaces it with 0x4 before any pass
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR, because 0x4 is the full-refresh bit and already covers
      // the variable bits 0x1 and 0x2.
      mDirtyFlags = 0x4L;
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
    // A variable id other than 533 or 831 returns false, so the caller knows this binding has no
    // such variable.
    if (533 == variableId) {
      // A non-null value that is not a Boolean throws ClassCastException here.
      setMotorsAmperVisible((Boolean) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMotorsAmperVisible(@Nullable Boolean MotorsAmperVisible) {
    this.mMotorsAmperVisible = MotorsAmperVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(533);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel) {
    // Registering the view model in observer slot 0 routes its change callbacks to onFieldChange
    // with localFieldId 0, and passing null drops the previous registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Every property change of the view model, whatever its fieldId, sets bit 0x2 and returns true
   * so a rebind is requested.
   */
  private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step means a setter that runs during this pass sets bits
    // for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean motorsAmperVisible = mMotorsAmperVisible;
    com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): motorsAmperVisible
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
