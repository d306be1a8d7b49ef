/*
 * Writes the model's site name and client full name into two header-and-button views, attaches the
 * model's access-point selection listener, and sends edits of the name field back to the model.
 * setViewModel registers an observer, and onFieldChange turns property changes into dirty bits.
 * executeBindings then reads and clears the bits under the lock and updates only the views whose
 * masks those bits hit. The name-field listener is one object made in the constructor and attached
 * on the full-refresh pass. It reads mViewModel each time it fires, so it follows later model
 * changes.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrodor.R;

public class AccessPointImportConfigurationFragmentBindingImpl extends AccessPointImportConfigurationFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // layout_form has an id but no expressions; it fills slot 5.
    sViewsWithIds.put(R.id.layout_form, 5);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndButtonView mboundView3;
  @NonNull
  private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback116;

  public AccessPointImportConfigurationFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 the root ScrollView, 1 the name field, 2 the access-point picker, 3 the
    // site-name view, 4 the client view and 5 the form container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AccessPointImportConfigurationFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[2]
        , (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[4]
        , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.autoCompleteAccessPoint.setTag(null);
    this.autoCompleteClient.setTag(null);
    this.editTextName.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback116 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x8 marks a full refresh; every mask in executeBindings includes it, so the first
        // pass sets each view and attaches the name listener.
        mDirtyFlags = 0x8L;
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
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel ViewModel) {
    // Moves observation to the new model at local field 0; null only drops the previous observer.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel ViewModel, int fieldId) {
    // Field id 0 sets flag 0x1, which every read depends on. Ids 736 and 145 set 0x2 and 0x4,
    // which the mapping ties to siteName and clientFullName, so only the matching view is
    // rewritten. Other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 736) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 145) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a change made during binding set new bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSiteName = null;
    java.lang.String viewModelClientFullName = null;
    com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel ViewModel = mViewModel;
    com.dorrodor.common.view.components.HeaderAndAutoCompleted.OnItemSelectedListener viewModelOnAccessPointSelectedListener = null;

    // 0xf is the union of all four flags, so no getter is called when nothing is dirty.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xb is 0x8, 0x2 and 0x1, so the site name is reread after a full refresh, a siteName
        // change or a new model, but not after a clientFullName change (0x4).
        if ((dirtyFlags & 0xbL) != 0 && ViewModel != null) {
          // read viewModel.siteName
          viewModelSiteName = ViewModel.getSiteName();
        }


        // 0xd is 0x8, 0x4 and 0x1, so a siteName-only change (0x2) skips this read.
        if ((dirtyFlags & 0xdL) != 0 && ViewModel != null) {
          // read viewModel.clientFullName
          viewModelClientFullName = ViewModel.getClientFullName();
        }


        // 0x9 is 0x8 and 0x1: the listener is fetched again only for a new model or a full
        // refresh, since no property id maps to it.
        if ((dirtyFlags & 0x9L) != 0 && ViewModel != null) {
          // read viewModel.onAccessPointSelectedListener
          viewModelOnAccessPointSelectedListener = ViewModel.getOnAccessPointSelectedListener();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(this.autoCompleteAccessPoint, viewModelOnAccessPointSelectedListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.autoCompleteClient, viewModelClientFullName);
    }
    // The callback object never changes, so it is attached only on the full-refresh pass.
    if ((dirtyFlags & 0x8L) != 0) {

      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.editTextName, (com.dorrodor.common.view.components.HeaderView.HeaderListener)mCallback116);
    }
    // Example: a siteName change leaves flags at 0x2; 0x2 & 0xb is nonzero while 0x2 & 0xd and 0x2
    // & 0x9 are zero, so only this view is rewritten.
    if ((dirtyFlags & 0xbL) != 0) {

      com.dorrodor.common.view.components.HeaderAndButtonView.setValue(this.mboundView3, viewModelSiteName);
    }
  }
  // callback impls
  public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
    // localize variables for thread safety
    com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel ViewModel = mViewModel;
    // viewModel.setSelectedName(valueChanged)
    boolean viewModelIsNotNull = ViewModel != null;
    // Reading mViewModel into a local once keeps the null check and the call on the same object;
    // with no model the edit is dropped.
    if (viewModelIsNotNull) {
      ViewModel.setSelectedName(callbackArg_0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.siteName
      flag 2 (0x4L): viewModel.clientFullName
      flag 3 (0x8L): null
    flag mapping end*/
}
