/*
 * Binds a page whose LinearLayout root holds four included area layouts and no other view the code
 * reads, serving as parent for those four child bindings. After mapping a 5-slot array, the
 * constructor adopts each area so its rebinds run inside this binding's pass. Setting the view
 * model, or a change on it, raises a dirty flag and schedules a rebind; executeBindings clears the
 * flags and runs each child's pending bindings, and invalidation, pending checks and the lifecycle
 * owner also reach the four children.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointMonitorPage2V2BindingImpl extends AccessPointMonitorPage2V2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and slots 1 to 4 hold four includes of the same area layout; with no
    // id-mapped views, sViewsWithIds stays null and 5 slots suffice.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"access_point_monitor_area_with_recycler_view_v2", "access_point_monitor_area_with_recycler_view_v2", "access_point_monitor_area_with_recycler_view_v2", "access_point_monitor_area_with_recycler_view_v2"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.access_point_monitor_area_with_recycler_view_v2, R.layout.access_point_monitor_area_with_recycler_view_v2, R.layout.access_point_monitor_area_with_recycler_view_v2, R.layout.access_point_monitor_area_with_recycler_view_v2});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointMonitorPage2V2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorPage2V2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The four typed areas are passed in slot order; the 1 says there is one observed field, the
    // view model at id 0.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[1]
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[2]
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[3]
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Making this binding the parent routes each area's rebind requests here, so they run from
    // executeBindings.
    setContainedBinding(this.viewArea10);
    setContainedBinding(this.viewArea7);
    setContainedBinding(this.viewArea8);
    setContainedBinding(this.viewArea9);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags, so 0x2 alone marks a full refresh; the children are
      // invalidated as well.
      mDirtyFlags = 0x2L;
    }
    viewArea10.invalidateAll();
    viewArea7.invalidateAll();
    viewArea8.invalidateAll();
    viewArea9.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True if this binding's flags are nonzero or, checked in order, any area reports pending
    // work; the first true stops the scan.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (viewArea10.hasPendingBindings()) {
      return true;
    }
    if (viewArea7.hasPendingBindings()) {
      return true;
    }
    if (viewArea8.hasPendingBindings()) {
      return true;
    }
    if (viewArea9.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      // Only this id is accepted and others return false; a value of the wrong type fails the
      // cast.
      setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 ViewModel) {
    // Registers the model as observed field 0; null ends observation of any earlier one.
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
    super.setLifecycleOwner(lifecycleOwner);
    viewArea10.setLifecycleOwner(lifecycleOwner);
    viewArea7.setLifecycleOwner(lifecycleOwner);
    viewArea8.setLifecycleOwner(lifecycleOwner);
    viewArea9.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 ViewModel, int fieldId) {
    synchronized(this) {
      // Any change on the model, whatever fieldId, sets flag 0, and returning true makes the base
      // class schedule a rebind.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and zeroed in one locked step so updates made during the pass are kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 viewModel = mViewModel;
    executeBindingsOn(viewArea10);
    executeBindingsOn(viewArea7);
    executeBindingsOn(viewArea8);
    executeBindingsOn(viewArea9);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
