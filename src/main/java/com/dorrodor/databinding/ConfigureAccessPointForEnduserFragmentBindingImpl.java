/*
 * Drives the end-user access point configuration screen, which nests three included bindings: the
 * access point form, the ble_access_point_info_preview layout and the end-user installation
 * navigation. The installation view model is observed at index 0 and supplies the Bluetooth status
 * button text. The configure view model is handed to both the form and the preview. Setters and
 * observed changes set dirty bits and request a rebind, and executeBindings writes this layout's
 * own view, passes values down, then runs the included bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach all three included bindings.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class ConfigureAccessPointForEnduserFragmentBindingImpl extends ConfigureAccessPointForEnduserFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 root, 1 status text view, 2 form, 3 navigation, 4 complete button, 5
    // layout_form scroll view, 6 inner layout, 7 info preview. The root includes the navigation at
    // slot 3, and view 6 includes the form at slot 2 and the preview at slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"enduser_installation_navigation"},
        new int[] {3},
        new int[] {R.layout.enduser_installation_navigation});
    sIncludes.setIncludes(6, 
        new String[] {"edit_item_access_point_fragment_form", "ble_access_point_info_preview"},
        new int[] {2, 7},
        new int[] {R.layout.edit_item_access_point_fragment_form, R.layout.ble_access_point_info_preview});
    sViewsWithIds = new SparseIntArray();
    // Views listed here are looked up by id instead of by binding tag, which fills slots 4 and 5.
    sViewsWithIds.put(R.id.button_complete, 4);
    sViewsWithIds.put(R.id.layout_form, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.LinearLayout mboundView6;
  @NonNull
  private final com.dorrodor.databinding.BleAccessPointInfoPreviewBinding viewAccessPointInfo;

  public ConfigureAccessPointForEnduserFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ConfigureAccessPointForEnduserFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.NewFlatButton) bindings[4]
      , (com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding) bindings[2]
      , (com.dorrodor.databinding.EnduserInstallationNavigationBinding) bindings[3]
      , (androidx.core.widget.NestedScrollView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.viewAccessPointInfo = (com.dorrodor.databinding.BleAccessPointInfoPreviewBinding) bindings[7];
    // Marks each included binding as contained so that its rebind requests are routed through this
    // binding.
    setContainedBinding(this.viewAccessPointInfo);
    setContainedBinding(this.editAccessPointLayout);
    setContainedBinding(this.layoutEnduserNavigation);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit; it passes both masks used in executeBindings, 0x5 and 0x6, so
      // every branch runs.
      mDirtyFlags = 0x4L;
    }
    // The included bindings are invalidated too, so a full refresh also redraws the form, the
    // preview and the navigation.
    editAccessPointLayout.invalidateAll();
    viewAccessPointInfo.invalidateAll();
    layoutEnduserNavigation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked only after this binding's own flags are clean: pending work in any included binding
    // counts as pending here.
    if (editAccessPointLayout.hasPendingBindings()) {
      return true;
    }
    if (viewAccessPointInfo.hasPendingBindings()) {
      return true;
    }
    if (layoutEnduserNavigation.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 391 goes to the installation view model and 831 to the configure view model; any other id
    // is refused with false.
    if (391 == variableId) {
      setInstallationViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInstallationViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel InstallationViewModel) {
    // Observing this model lets its changes call onFieldChange with index 0 and set bit 0x1.
    updateRegistration(0, InstallationViewModel);
    this.mInstallationViewModel = InstallationViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(391);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel ViewModel) {
    // This model is not registered for changes, so only a new call to this setter sets bit 0x2 and
    // causes a rebind.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    editAccessPointLayout.setLifecycleOwner(lifecycleOwner);
    viewAccessPointInfo.setLifecycleOwner(lifecycleOwner);
    layoutEnduserNavigation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInstallationViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInstallationViewModel(com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel InstallationViewModel, int fieldId) {
    // fieldId is not inspected, so any property change marks the whole model dirty.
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
    com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel installationViewModel = mInstallationViewModel;
    com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel viewModel = mViewModel;
    // Example: after setInstallationViewModel alone the flags are 0x1; 0x1 & 0x5 = 0x1 rewrites
    // the status text, while 0x1 & 0x6 = 0 leaves the form and preview untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      // read installationViewModel.bluetoothStatusButtonText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, installationViewModel != null ? installationViewModel.getBluetoothStatusButtonText() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) editAccessPointLayout.setViewModel(viewModel); // the form edits this automation
    if ((dirtyFlags & 0x6L) != 0) viewAccessPointInfo.setData(viewModel); // what the board told of this automation
    // The included bindings run after their variables are set above, so they draw the new view
    // model in the same pass; they run even when none of this binding's bits were set.
    executeBindingsOn(editAccessPointLayout);
    executeBindingsOn(viewAccessPointInfo);
    executeBindingsOn(layoutEnduserNavigation);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): installationViewModel
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
