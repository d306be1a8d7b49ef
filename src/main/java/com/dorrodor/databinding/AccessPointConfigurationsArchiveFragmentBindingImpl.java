/*
 * Concrete binding for the archive fragment that tracks two view models and writes two filter
 * labels. setViewModel and its change events set dirty bit 0x1, setListViewModel and its change
 * events set bit 0x2, and invalidateAll sets bit 0x4; each path requests a rebind. executeBindings
 * reads and clears the flags under the lock. When bit 0x2 or 0x4 is set, it copies the list view
 * model's access point and date filter labels into the private text views mboundView100 and
 * mboundView101.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointConfigurationsArchiveFragmentBindingImpl extends AccessPointConfigurationsArchiveFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take slots 3 to 17, while slots 0 to 2 hold the root and the two label text
    // views, which have no id entry.
    sViewsWithIds.put(R.id.auto_complete_access_point, 3);
    sViewsWithIds.put(R.id.auto_complete_client, 4);
    sViewsWithIds.put(R.id.auto_complete_site, 5);
    sViewsWithIds.put(R.id.button_latest, 6);
    sViewsWithIds.put(R.id.frame_container_in_maintenance, 7);
    sViewsWithIds.put(R.id.frame_container_loader, 8);
    sViewsWithIds.put(R.id.frame_container_password, 9);
    sViewsWithIds.put(R.id.frame_layout_details, 10);
    sViewsWithIds.put(R.id.frame_layout_list, 11);
    sViewsWithIds.put(R.id.layout_form, 12);
    sViewsWithIds.put(R.id.layout_latest, 13);
    sViewsWithIds.put(R.id.layout_manage_error, 14);
    sViewsWithIds.put(R.id.layout_success, 15);
    sViewsWithIds.put(R.id.text_view_filter_hint, 16);
    sViewsWithIds.put(R.id.text_view_warning_menage_error, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Kept private because only this class writes to it, using listViewModel's access point filter
   * label.
   */
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.TextView mboundView101;

  public AccessPointConfigurationsArchiveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are eighteen slots: the root, two label text views and fifteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AccessPointConfigurationsArchiveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 means two local fields: slot 0 for viewModel and slot 1 for listViewModel.
    super(bindingComponent, root, 2
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[8]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.FrameLayout) bindings[10]
      , (android.widget.FrameLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[15]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[16]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[17]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView101 = (android.widget.TextView) bindings[2];
    this.mboundView101.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the invalidate-all bit is set, yet that bit alone passes the 0x6 mask in
      // executeBindings, so both labels are rewritten.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 selects the setup view model and 461 the list view model; an object of the wrong type
    // fails the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel) variable);
    }
    else if (461 == variableId) {
      setListViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel ViewModel) {
    // Replaces the observer on slot 0 so that later changes to the old view model no longer mark
    // this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  public void setListViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel ListViewModel) {
    // Slot 1 mirrors slot 0, but for the list view model, and its bit is 0x2.
    updateRegistration(1, ListViewModel);
    this.mListViewModel = ListViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(461);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel) object, fieldId);
      case 1 :
        // The slot numbers match the updateRegistration calls in the two setters; a change to
        // either object returns true so that a rebind follows.
        return onChangeListViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeListViewModel(com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel ListViewModel, int fieldId) {
    synchronized(this) {
      // Any property change of the list view model sets 0x2, regardless of fieldId.
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing within the same lock keeps a change raised during this pass for the next one.
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel viewModel = mViewModel;
    com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel listViewModel = mListViewModel;
    // Mask 0x6 covers listViewModel and invalidate-all, but not viewModel. Flags of 0x1 from
    // setViewModel give 0x1 & 0x6 = 0 and skip both labels. Flags of 0x2 give 0x2 & 0x6 = 2 and
    // write them, as null when listViewModel is null.
    if ((dirtyFlags & 0x6L) != 0) {
      // read listViewModel.accessPointFilterLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, listViewModel != null ? listViewModel.getAccessPointFilterLabel() : null);
    }
    // Uses the same mask, so both labels always update together.
    if ((dirtyFlags & 0x6L) != 0) {
      // read listViewModel.dateFilterLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView101, listViewModel != null ? listViewModel.getDateFilterLabel() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): listViewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
