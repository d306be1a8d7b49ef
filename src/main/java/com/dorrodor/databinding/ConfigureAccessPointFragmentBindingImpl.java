/*
 * Drives the access point configuration screen and its two included bindings, the form and the
 * site section. The installation view model is observed at index 0 and supplies the status button
 * text. The configure view model is only stored and forwarded to the form by variable id. Setters
 * and observed changes set dirty bits and request a rebind; executeBindings then applies what
 * changed and runs both included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach the included bindings.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class ConfigureAccessPointFragmentBindingImpl extends ConfigureAccessPointFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 root, 1 status text view, 2 form, 3 site, 4 complete button. The root includes
    // the form at slot 2 and the site at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"edit_item_access_point_fragment_form", "access_point_configurations_archive_advenced_filters_fragment"},
        new int[] {2, 3},
        new int[] {R.layout.edit_item_access_point_fragment_form, R.layout.access_point_configurations_archive_advenced_filters_fragment});
    sViewsWithIds = new SparseIntArray();
    // The button is found by id rather than by binding tag, which fills slot 4.
    sViewsWithIds.put(R.id.button_complete, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;

  public ConfigureAccessPointFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConfigureAccessPointFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.NewFlatButton) bindings[4]
      , (com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding) bindings[2]
      , (com.dorrodor.databinding.AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    // Marks both included bindings as contained so that their rebind requests are routed through
    // this binding.
    setContainedBinding(this.editAccessPointLayout);
    setContainedBinding(this.site);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 passes both masks used in executeBindings, so a full refresh rewrites the text and
      // sends the view model again.
      mDirtyFlags = 0x4L;
    }
    editAccessPointLayout.invalidateAll();
    site.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first, then each included binding; pending work anywhere makes the
    // whole tree pending.
    if (editAccessPointLayout.hasPendingBindings()) {
      return true;
    }
    if (site.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (391 == variableId) {
      setInstallationViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallViewModel) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInstallationViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.InstallViewModel InstallationViewModel) {
    // Registered at index 0 so that property changes from this model reach onFieldChange and set
    // bit 0x1.
    updateRegistration(0, InstallationViewModel);
    this.mInstallationViewModel = InstallationViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(391);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel ViewModel) {
    // Not registered for changes, so only calling this setter again sets bit 0x2.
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
    site.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInstallationViewModel((com.dorrodor.addaccesspoint.viewmodel.InstallViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInstallationViewModel(com.dorrodor.addaccesspoint.viewmodel.InstallViewModel InstallationViewModel, int fieldId) {
    // fieldId is ignored, so any property change on the model marks it dirty as a whole.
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
    com.dorrodor.addaccesspoint.viewmodel.InstallViewModel installationViewModel = mInstallationViewModel;
    com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel viewModel = mViewModel;
    // Example: with flags 0x2 from setViewModel, 0x2 & 0x5 = 0 skips the text, while 0x2 & 0x6 =
    // 0x2 forwards the model below.
    if ((dirtyFlags & 0x5L) != 0) {
      // read installationViewModel.bluetoothStatusButtonText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, installationViewModel != null ? installationViewModel.getBluetoothStatusButtonText() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Forwarded by id 831 through the form's setVariable instead of through a typed setter.
      this.editAccessPointLayout.setVariable(831, viewModel);
    }
    // The form runs after it receives the model, so the new value is drawn in this same pass; the
    // site runs even though nothing here sets its variables.
    executeBindingsOn(editAccessPointLayout);
    executeBindingsOn(site);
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
