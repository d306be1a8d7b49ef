/*
 * Writes AccessPointRTXViewModel values onto the RTX end-user fragment layout and drives four
 * included child bindings. setViewModel registers the view model as observed field 0, sets bit 0x1
 * and requests a rebind, and any change the view model reports sets 0x1 again through
 * onFieldChange. executeBindings snapshots and clears the bits under the lock. When bit 0x1 or 0x2
 * is set, it writes the active index text and colors and the radio type text and visibility, then
 * runs every child binding. invalidateAll, hasPendingBindings and setLifecycleOwner each extend to
 * the four children.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointRtxEnduserFragmentBindingImpl extends AccessPointRtxEnduserFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The nine slots are: 0 for the root, 1 and 8 for the TextViews kept here, 2 to 5 for the
    // included layouts, and 6 and 7 for the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Position 0 means the four layouts are included under the root. The three arrays match by
    // position, so the names, slots 2 to 5 and layout ids must stay in the same order.
    sIncludes.setIncludes(0, 
        new String[] {"notification_access_point_missing_device", "notification_access_point_not_paired", "notification_access_point_generic", "access_point_setup_parameters_status_expanded"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.notification_access_point_missing_device, R.layout.notification_access_point_not_paired, R.layout.notification_access_point_generic, R.layout.access_point_setup_parameters_status_expanded});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view_message_not_reachable, 6);
    sViewsWithIds.put(R.id.text_view_total_number, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.TextView mboundView8;

  public AccessPointRtxEnduserFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AccessPointRtxEnduserFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the view model.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.NotificationAccessPointMissingDeviceBinding) bindings[2]
      , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[3]
      , (com.dorrodor.databinding.NotificationAccessPointGenericBinding) bindings[4]
      , (com.dorrodor.databinding.AccessPointSetupParametersStatusExpandedBinding) bindings[5]
      , (com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView) bindings[6]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    // Links each child to this binding, so a rebind that a child requests is handled through this
    // binding.
    setContainedBinding(this.layoutAccessPointMissingDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    setContainedBinding(this.layoutAccessPointRadioNotification);
    setContainedBinding(this.layoutInfoHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces the view model block in executeBindings even when no view model is set.
      mDirtyFlags = 0x2L;
    }
    layoutAccessPointMissingDevice.invalidateAll();
    layoutAccessPointNotPaired.invalidateAll();
    layoutAccessPointRadioNotification.invalidateAll();
    layoutInfoHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first, then each child in turn; the check stops at the
    // first child with pending work.
    if (layoutAccessPointMissingDevice.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
      return true;
    }
    if (layoutAccessPointRadioNotification.hasPendingBindings()) {
      return true;
    }
    if (layoutInfoHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel ViewModel) {
    // Replaces any earlier observer in slot 0, so only the newest view model is watched; a null
    // view model just removes the observer.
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
    // Each included binding gets the same lifecycle owner as this one.
    layoutAccessPointMissingDevice.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointRadioNotification.setLifecycleOwner(lifecycleOwner);
    layoutInfoHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Any property change of the view model sets bit 0x1, whatever the fieldId, and returning
      // true tells the base class to schedule a rebind.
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
    com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXViewModel viewModel = mViewModel;
    // For example, after setViewModel the bits are 0x1, and 0x1 & 0x3 = 1, so every view update
    // below runs; after invalidateAll the bits are 0x2 and the same block runs.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.activeIdx
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getActiveIdx() : null);
      // With a null view model the text becomes null but the colors are left as they were.
      if (viewModel != null) {
        // read viewModel.activeIdxBgColor, viewModel.activeIdxColor
        this.mboundView100.setBackgroundColor(viewModel.getActiveIdxBgColor());
        this.mboundView100.setTextColor(viewModel.getActiveIdxColor());
      }
      // read viewModel.radioType, viewModel.isRadioTypeVisible ? View.VISIBLE : View.GONE
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModel != null ? viewModel.getRadioType() : null);
      // The radio type view is shown only when a view model exists and isRadioTypeVisible is true;
      // otherwise it is GONE and takes no space.
      this.mboundView8.setVisibility(viewModel != null && viewModel.isRadioTypeVisible() ? View.VISIBLE : View.GONE);
    }
    // The children run after the local views on every pass, whatever this binding's own bits are.
    executeBindingsOn(layoutAccessPointMissingDevice);
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutAccessPointRadioNotification);
    executeBindingsOn(layoutInfoHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
