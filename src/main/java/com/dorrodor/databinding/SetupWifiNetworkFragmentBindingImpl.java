/*
 * Connects setup_wifi_network_fragment to a NetworkSetupViewModel. Construction maps the layout's
 * views into the base class fields, and each later change is recorded as a bit in mDirtyFlags
 * until executeBindings runs. setViewModel and the view model's own change notifications set bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * instance lock. It then attaches a password listener when either bit was set and a view model is
 * present.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SetupWifiNetworkFragmentBindingImpl extends SetupWifiNetworkFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // ids start at 1, and the private constructor casts the slots in this same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_text_password, 1);
    sViewsWithIds.put(R.id.edit_text_ssid, 2);
    sViewsWithIds.put(R.id.layout_password, 3);
    sViewsWithIds.put(R.id.layout_ssid, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
    sViewsWithIds.put(R.id.text_view_message_password, 7);
    sViewsWithIds.put(R.id.text_view_scan_wifis, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SetupWifiNetworkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 9 slots, the root plus the eight id-mapped views; sIncludes is null, so no included
    // layouts are tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SetupWifiNetworkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the view model its own observed slot, numbered 0, which
    // setViewModel and onFieldChange both use.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[7]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so that a later lookup from the view finds this same
    // instance.
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass runs even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value of mDirtyFlags with bit 0x2 alone. executeBindings tests
      // 0x3, so this bit is enough to rerun every expression.
      mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings rather than running it now, so several changes made before the
    // next pass cost a single rebind.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a change has been recorded but not yet applied to the views.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the only variable id this binding accepts. A value of another type under that id
    // fails the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) variable);
    }
    else {
      // Any other id returns false, telling the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel) {
    // Moves change observation in slot 0 from the previous view model to the new one; a null
    // argument just drops the old registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the variable change to observers of this binding, then queues the rebind.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, so any other slot number returns false and asks for no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel, int fieldId) {
    // fieldId is not checked: any property change on the view model sets bit 0x1, and returning
    // true makes the base class schedule a rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means that a change made while views are being updated
    // sets a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel = mViewModel;
    // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener
    // is attached if a view model is already set. After setViewModel, bit 0x1 is also set. When
    // the view model is null, nothing is attached.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // the password typed goes to viewModel.onWiFiPasswordChanged
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.editTextPassword, viewModel::onWiFiPasswordChanged);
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
