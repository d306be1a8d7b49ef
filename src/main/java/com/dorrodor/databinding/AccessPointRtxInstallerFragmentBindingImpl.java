/*
 * Fills the installer fragment binding's view references, observes the view model and pushes its
 * active index into one text view. Construction walks the inflated tree once with mapBindings into
 * a 22-slot array, using sIncludes for the five included layouts and sViewsWithIds for the views
 * with ids, then forwards the slots to the parent constructor. Changes flow through bits in
 * mDirtyFlags: setViewModel, a property change on the model or invalidateAll set bits and request
 * a rebind. executeBindings later takes and clears them under the same lock, updates the text,
 * then runs every included binding.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointRtxInstallerFragmentBindingImpl extends AccessPointRtxInstallerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, whose includes fill slots 2 to 6 in the order of the names given; slot 1
    // is the bound text view and slots 7 to 21 come from sViewsWithIds, 22 in total.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_missing_device", "notification_access_point_not_paired", "notification_access_point_generic", "access_point_setup_parameters_status_expanded", "access_point_setup_parameters_status_not_expanded"},
        new int[] {2, 3, 4, 5, 6},
        new int[] {R.layout.notification_access_point_missing_device, R.layout.notification_access_point_not_paired, R.layout.notification_access_point_generic, R.layout.access_point_setup_parameters_status_expanded, R.layout.access_point_setup_parameters_status_not_expanded});
    // Maps each view id to the slot the constructor reads it from, so changing an index here must
    // be matched in the cast list below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_buttons_container, 7);
    sViewsWithIds.put(R.id.bottom_container, 8);
    sViewsWithIds.put(R.id.button_add_rtx, 9);
    sViewsWithIds.put(R.id.button_adjust, 10);
    sViewsWithIds.put(R.id.button_clear, 11);
    sViewsWithIds.put(R.id.button_restore, 12);
    sViewsWithIds.put(R.id.button_search_rtx, 13);
    sViewsWithIds.put(R.id.layout_info_expanded, 14);
    sViewsWithIds.put(R.id.recycler_view_commands, 15);
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 16);
    sViewsWithIds.put(R.id.text_view_total_number, 17);
    sViewsWithIds.put(R.id.view_menu, 18);
    sViewsWithIds.put(R.id.view_tabs_separator0, 19);
    sViewsWithIds.put(R.id.view_tabs_separator1, 20);
    sViewsWithIds.put(R.id.view_tabs_separator2, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The text view in slot 1 that shows the active index; it is not in sViewsWithIds, so it is
   * reached only through the binding array.
   */
  @NonNull
  private final android.widget.TextView mboundView100;

  public AccessPointRtxInstallerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 22 slots that the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private AccessPointRtxInstallerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observation slot, index 0, used for the view model.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[7]
      , (androidx.cardview.widget.CardView) bindings[8]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[9]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[10]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[11]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[12]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[13]
      , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[2]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[3]
      , (com.dorrodor.databinding.NotificationAccessPointGenericBinding) bindings[4]
      , (android.widget.LinearLayout) bindings[14]
      , (com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding) bindings[5]
      , (com.dorrodor.databinding.AccessPointSetupParametersStatusNotExpandedBinding) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[15]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[16]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[17]
      , (androidx.core.widget.NestedScrollView) bindings[18]
      , (android.view.View) bindings[19]
      , (android.view.View) bindings[20]
      , (android.view.View) bindings[21]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find this view; the held reference replaces it.
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    // Makes each include send its rebind requests through this binding, so one pass executes
    // parent and children together.
    setContainedBinding(this.layoutAccessPointMissingDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setContainedBinding(this.layoutAccessPointRadioNotification);
    setContainedBinding(this.layoutInfoExpandedHeader);
    setContainedBinding(this.layoutInfoNotExpanded);
    // Stores this binding on the root view so the library can return the same instance for that
    // view later.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings writes the text even before a view
    // model is set, showing null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 1 alone is enough, because executeBindings tests 0x3, so
      // dropping a pending bit 0 loses no update.
      mDirtyFlags = 0x2L;
    }
    // Each include keeps its own dirty state, so each is invalidated separately.
    layoutAccessPointMissingDevice.invalidateAll();
    layoutAccessPointNotPaired.invalidateAll();
    layoutAccessPointRadioNotification.invalidateAll();
    layoutInfoExpandedHeader.invalidateAll();
    layoutInfoNotExpanded.invalidateAll();
    // Schedules executeBindings for a later frame rather than running it now, so several changes
    // in a row cost one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set here or in any include; for example, after setViewModel with
      // clean includes mDirtyFlags is 0x1 and this returns true at once.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutAccessPointMissingDevice.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointRadioNotification.hasPendingBindings()) {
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
    boolean variableSet = true;
    // The only id this layout accepts; any other id returns false so the caller can tell the
    // variable does not belong here. The value is cast without a check, so a wrong type throws
    // ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel ViewModel) {
    // Moves the observer in slot 0 from the previous model to this one, so later property changes
    // arrive in onFieldChange; with null only the old registration is removed.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps a pending bit 1: right after construction the flags are 0x2, become 0x3 here,
      // and the next executeBindings applies the text once.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that the view model property changed, using the same id that
    // setVariable accepts.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Each include receives the same owner, so its bindings observe with it too.
    super.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointRadioNotification.setLifecycleOwner(lifecycleOwner);
    layoutInfoExpandedHeader.setLifecycleOwner(lifecycleOwner);
    layoutInfoNotExpanded.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel ViewModel, int fieldId) {
    // Any property of the model, whatever fieldId, marks bit 0; returning true asks the library to
    // schedule a rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives during this pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the null check and the getter use the same instance even if
    // setViewModel runs in between.
    com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel viewModel = mViewModel;
    // Runs when bit 0 (new or changed model) or bit 1 (invalidateAll) is set; with a null model
    // the text becomes null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.activeIdx
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getActiveIdx() : null);
    }
    // Runs each include's pending bindings in this same pass, whether or not any bit was set here.
    executeBindingsOn(layoutAccessPointMissingDevice);
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutAccessPointRadioNotification);
    executeBindingsOn(layoutInfoExpandedHeader);
    executeBindingsOn(layoutInfoNotExpanded);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
