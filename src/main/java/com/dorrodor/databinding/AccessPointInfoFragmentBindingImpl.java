/*
 * Owns a ScrollView root, a LinearLayout and a nested AccessPointInfoInstallerBinding for the
 * included installer layout, and its only work is handing the access point to that nested binding.
 * setAccessPoint sets flag 0x1 and requests a rebind. executeBindings forwards the value when a
 * flag is set and then runs the nested binding's own pending work. Invalidation, pending checks
 * and the lifecycle owner are passed down as well, so parent and child refresh together.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AccessPointInfoFragmentBindingImpl extends AccessPointInfoFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots in all: the installer layout is included inside the view in slot 1, and its
    // binding occupies slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
            new String[] {"access_point_info_installer"},
            new int[] {2},
            new int[] {com.dorrodor.R.layout.access_point_info_installer});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final com.dorrodor.databinding.AccessPointInfoInstallerBinding mboundView11;

  public AccessPointInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields: the access point is not watched, so changes inside it reach the views
    // only when setAccessPoint is called again.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.dorrodor.databinding.AccessPointInfoInstallerBinding) bindings[2];
    // Registers the nested binding as a child of this one.
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, so a full refresh also redraws the included views.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts here as well, because executeBindings runs it.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 2; any other id returns false.
    if (2 == variableId) {
      setAccessPoint((com.dorrodor.business.model.accesspoint.AccessPoint) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAccessPoint(@Nullable com.dorrodor.business.model.accesspoint.AccessPoint AccessPoint) {
    this.mAccessPoint = AccessPoint;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout uses the same lifecycle owner.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because nothing is observed, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.business.model.accesspoint.AccessPoint accessPoint = mAccessPoint;

    // Mask 0x3 covers a new access point and a full refresh; null is forwarded unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView11.setAccessPoint(accessPoint);
    }
    // Runs after the value is passed down, so the nested binding applies it in the same pass.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): accessPoint
      flag 1 (0x2L): null
    flag mapping end*/
}
