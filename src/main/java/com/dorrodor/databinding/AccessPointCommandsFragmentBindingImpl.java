/*
 * Binds the access point commands screen: a root LinearLayout holding eight included layouts (six
 * notification layouts and an expanded and a not-expanded setup-parameters status header) plus six
 * views looked up by id. The public constructor has mapBindings fill a 15-slot array from the two
 * static tables, and the private constructor casts those slots into the base class fields and
 * marks the includes as contained. Setting either view model sets a dirty bit and requests a
 * rebind. executeBindings then clears the bits and runs each include's pending work.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all fan out to the same
 * eight includes.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointCommandsFragmentBindingImpl extends AccessPointCommandsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, contains eight includes. The layout name at each position goes into the
    // binding slot at the same position of the int array, so slots 1 to 8 hold child bindings in
    // the order the constructor casts them.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_board_replacement_needed", "notification_access_point_in_maintenance", "notification_access_point_generic", "notification_access_point_missing_device", "notification_access_point_not_paired", "notification_access_point_unstable_connection", "access_point_setup_parameters_status_expanded", "access_point_setup_parameters_status_not_expanded"},
        new int[] {1, 2, 3, 4, 5, 6, 7, 8},
        new int[] {R.layout.notification_access_point_board_replacement_needed, R.layout.notification_access_point_in_maintenance, R.layout.notification_access_point_generic, R.layout.notification_access_point_missing_device, R.layout.notification_access_point_not_paired, R.layout.notification_access_point_unstable_connection, R.layout.access_point_setup_parameters_status_expanded, R.layout.access_point_setup_parameters_status_not_expanded});
    // Views found by resource id take slots 9 to 14. For example, R.id.tabs lands in slot 11,
    // which the constructor casts to TabLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_info_expanded, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
    sViewsWithIds.put(R.id.tabs, 11);
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 12);
    sViewsWithIds.put(R.id.view_menu, 13);
    sViewsWithIds.put(R.id.view_pager, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The 15 equals the highest slot index used in the two tables (14) plus one, so it must grow
   * with any new include or id entry.
   */
  public AccessPointCommandsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AccessPointCommandsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable slots: one slot, index 0, which setViewModel uses. The
    // casts must follow the base constructor's parameter order, which puts bindings[9], the
    // LinearLayout, between the six notification includes and the two setup status includes.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.NotificationAccessPointBoardReplacementNeededBinding) bindings[1]
      , (com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding) bindings[2]
      , (com.dorrodor.databinding.NotificationAccessPointGenericBinding) bindings[3]
      , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[4]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[5]
      , (com.dorrodor.databinding.NotificationAccessPointUnstableConnectionBinding) bindings[6]
      , (android.widget.LinearLayout) bindings[9]
      , (com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding) bindings[7]
      , (com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (com.google.android.material.tabs.TabLayout) bindings[11]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[12]
      , (androidx.core.widget.NestedScrollView) bindings[13]
      , (androidx.viewpager.widget.ViewPager) bindings[14]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    // The same eight includes are also named in invalidateAll, hasPendingBindings,
    // setLifecycleOwner and executeBindings, so adding or removing one means changing every list.
    setContainedBinding(this.layoutAccessPointBoardReplacementNeeded);
    setContainedBinding(this.layoutAccessPointInMaintenance);
    setContainedBinding(this.layoutAccessPointLastActiveNotification);
    setContainedBinding(this.layoutAccessPointMissingDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setContainedBinding(this.layoutAccessPointUnstableConnection);
    setContainedBinding(this.layoutInfoExpandedHeader);
    setContainedBinding(this.layoutInfoNotExpanded);
    setRootTag(root);
    // This call comes after all fields are set because it touches every include. It replaces the
    // all-ones starting flags with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bits, but the flags stay nonzero,
    // so hasPendingBindings reports true until executeBindings runs.
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    layoutAccessPointBoardReplacementNeeded.invalidateAll();
    layoutAccessPointInMaintenance.invalidateAll();
    layoutAccessPointLastActiveNotification.invalidateAll();
    layoutAccessPointMissingDevice.invalidateAll();
    layoutAccessPointNotPaired.invalidateAll();
    layoutAccessPointUnstableConnection.invalidateAll();
    layoutInfoExpandedHeader.invalidateAll();
    layoutInfoNotExpanded.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own bits are checked first, then each include in order. It returns at the
    // first include with work, so the result is true if any of the nine bindings has pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutAccessPointBoardReplacementNeeded.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointInMaintenance.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointLastActiveNotification.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointMissingDevice.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointUnstableConnection.hasPendingBindings()) {
      return true;
    }
    if (layoutInfoExpandedHeader.hasPendingBindings()) {
      return true;
    }
    if (layoutInfoNotExpanded.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The variable is routed by id: 831 goes to setViewModel and 519 to setMonitorViewModel, each
    // after a cast that throws ClassCastException on a wrong type. Any other id returns false and
    // changes nothing.
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel) variable);
    }
    else if (519 == variableId) {
      setMonitorViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon<?>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel ViewModel) {
    // Registering in observable slot 0 routes the view model's change callbacks to onFieldChange.
    // The setter then stores the model, sets bit 0x1 and requests a rebind.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  public void setMonitorViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon<?> MonitorViewModel) {
    // Unlike setViewModel, this setter does not call updateRegistration. Only calling it sets bit
    // 0x2, so changes reported from inside the monitor view model do not mark this binding dirty.
    this.mMonitorViewModel = MonitorViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(519);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointBoardReplacementNeeded.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointInMaintenance.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointLastActiveNotification.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointUnstableConnection.setLifecycleOwner(lifecycleOwner);
    layoutInfoExpandedHeader.setLifecycleOwner(lifecycleOwner);
    layoutInfoNotExpanded.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other slot returns false. For slot 0, every field change,
    // whatever its fieldId, sets bit 0x1 and returns true.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The dirty bits are read and zeroed under the lock, so a setter called during this pass sets
    // them again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel viewModel = mViewModel;
    com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon<?> monitorViewModel = mMonitorViewModel;
    // No view of this layout is set from the two view models here. Only the eight includes run
    // their own pending bindings.
    executeBindingsOn(layoutAccessPointBoardReplacementNeeded);
    executeBindingsOn(layoutAccessPointInMaintenance);
    executeBindingsOn(layoutAccessPointLastActiveNotification);
    executeBindingsOn(layoutAccessPointMissingDevice);
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutAccessPointUnstableConnection);
    executeBindingsOn(layoutInfoExpandedHeader);
    executeBindingsOn(layoutInfoNotExpanded);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): monitorViewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
