/*
 * Concrete binding for the timer-profiles fragment layout. sIncludes puts two notification layouts
 * at slots 1 and 2 under the root at slot 0. sViewsWithIds maps the child container, the
 * not-reachable warning view and the view container to slots 3 to 5. The private constructor hands
 * these to the superclass and registers both included bindings as contained. setViewModel observes
 * an AccessPointDetailsViewModel on local field 0, which sets bit 0x1; 0x2 is the invalidate-all
 * bit. Invalidation, pending checks, the lifecycle owner and executeBindings are each forwarded to
 * both included bindings in the same order.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointTimerProfilesFragmentBindingImpl extends AccessPointTimerProfilesFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 root, 1 and 2 includes, 3 to 5 id-bearing views. This must equal the length
    // passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The names, slots and layout ids line up by position: missing-device goes to slot 1,
    // not-paired to slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_missing_device", "notification_access_point_not_paired"},
        new int[] {1, 2},
        new int[] {R.layout.notification_access_point_missing_device, R.layout.notification_access_point_not_paired});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 must match the casts in the private constructor; a mismatch throws
    // ClassCastException there.
    sViewsWithIds.put(R.id.child_container_timer_profiles, 3);
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 4);
    sViewsWithIds.put(R.id.view_container, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointTimerProfilesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 6 covers slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AccessPointTimerProfilesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observable field, the view model. The casts follow the superclass
    // constructor's parameter order, not slot order: slot 3 comes first.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[3]
      , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[1]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[2]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both includes must be linked as contained, so that each one is driven by this parent.
    setContainedBinding(this.layoutAccessPointMissingDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the parent's all-invalidate bit; the children reset their own flags next.
      mDirtyFlags = 0x2L;
    }
    // Each child has separate flags, so both are invalidated or they would keep stale views.
    layoutAccessPointMissingDevice.invalidateAll();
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
    // The parent is pending if it or either child has bits set; the children are checked in
    // declaration order.
    if (layoutAccessPointMissingDevice.hasPendingBindings()) {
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
    // The only id accepted is 831, cast to AccessPointDetailsViewModel; others return false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel) {
    // Field 0 links this model to onFieldChange before the field is stored.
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
    // Passes the same owner to both children, so they observe lifecycle-aware data alongside the
    // parent.
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only local field 0 exists; it carries the view model.
      case 0 :
        return onChangeViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModel, int fieldId) {
    // Any field change on the model sets bit 0x1 and returns true, which asks the base class for a
    // rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and zeroes them under the lock, so a change arriving mid-pass is kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel = mViewModel;
    // Children run inside the parent's pass, missing-device first, so the whole screen updates
    // together.
    executeBindingsOn(layoutAccessPointMissingDevice);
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
