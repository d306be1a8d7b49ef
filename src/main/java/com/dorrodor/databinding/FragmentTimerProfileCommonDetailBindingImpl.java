/*
 * Concrete binding for fragment_timer_profile_common_detail. The constructor resolves ten slots
 * (the root, two included layouts and seven views by id), links the two included bindings as
 * children and marks everything dirty. Setting the connectivity model stores it, observes it in
 * local field 0 and raises flag 0, and any later change the model reports raises the same flag.
 * Invalidation, pending checks, the lifecycle owner and executeBindings all pass on to both
 * children, so the whole tree rebinds together.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class FragmentTimerProfileCommonDetailBindingImpl extends FragmentTimerProfileCommonDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Included layouts under the view in slot 0 fill slots 1 and 2, in the order of the names and
    // layout ids given.
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_not_paired", "notification_timer_profile_invalid_functions"},
        new int[] {1, 2},
        new int[] {R.layout.notification_access_point_not_paired, R.layout.notification_timer_profile_invalid_functions});
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 3 to 9; slots 1 and 2 come from the includes and slot 0 is the
    // root.
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.header_name, 4);
    sViewsWithIds.put(R.id.header_switch, 5);
    sViewsWithIds.put(R.id.nested_scroll_view, 6);
    sViewsWithIds.put(R.id.tabs, 7);
    sViewsWithIds.put(R.id.text_view_selected_day, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTimerProfileCommonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, two includes and seven views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentTimerProfileCommonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, and the connectivity model uses that single
    // field as index 0.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[5]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[1]
      , (com.dorrodor.databinding.NotificationTimerProfileInvalidFunctionsBinding) bindings[2]
      , (com.dorrodor.common.view.LockableNestedScrollView) bindings[6]
      , (com.google.android.material.tabs.TabLayout) bindings[7]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[8]
      , (com.dorrodor.installer.parameters.view.DeactivatedViewPager) bindings[9]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each included binding to this one, so a rebind request from a child goes through this
    // binding.
    setContainedBinding(this.layoutAccessPointNotPaired);
    setContainedBinding(this.layoutInvalidFunctions);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Children are invalidated too, so one full rebind also refreshes both included layouts.
    layoutAccessPointNotPaired.invalidateAll();
    layoutInvalidFunctions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, even when this binding's own flags are
    // clear.
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
      return true;
    }
    if (layoutInvalidFunctions.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (169 == variableId) {
      setConnectivityViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setConnectivityViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ConnectivityViewModel) {
    // Stops listening to any previous model and starts listening to this one in local field 0, so
    // its changes reach onFieldChange.
    updateRegistration(0, ConnectivityViewModel);
    this.mConnectivityViewModel = ConnectivityViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(169);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so both included bindings observe with the same lifecycle owner.
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutInvalidFunctions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeConnectivityViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeConnectivityViewModel(com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ConnectivityViewModel, int fieldId) {
    synchronized(this) {
      // Raises flag 0 for any fieldId, and returning true tells the base class a rebind is needed.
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
    com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel connectivityViewModel = mConnectivityViewModel;
    // Both children are bound in the same pass, after this binding's own flags have been cleared.
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutInvalidFunctions);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): connectivityViewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
