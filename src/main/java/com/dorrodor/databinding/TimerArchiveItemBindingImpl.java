/*
 * Binds one timer archive row: the constructor collects four views, and each rebind copies name,
 * creator, last update text and the creator column visibility from the view model into the text
 * views. Setting the view model or receiving an all-properties change sets bit 0x1, invalidateAll
 * sets 0x2, and either bit makes executeBindings read the model and write the views. The mask is
 * read and cleared under the instance lock, so a bit set during a pass is kept for the next one.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TimerArchiveItemBindingImpl extends TimerArchiveItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public TimerArchiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, matching the casts below: 0 content layout, 1 name, 2 creator, 3 last update;
    // with both tables null, views are found only through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TimerArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, used by the view model at local id 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (com.dorrodor.common.view.components.SCTextView) bindings[2]
        , (com.dorrodor.common.view.components.SCTextView) bindings[3]
        , (com.dorrodor.common.view.components.SCTextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.layoutContent.setTag(null);
    this.tvCreatedByValue.setTag(null);
    this.tvLastUpdateValue.setTag(null);
    this.tvNameValue.setTag(null);
    setRootTag(root);
    // Schedules a first full bind even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops a pending 0x1; that is harmless because 0x2 alone
        // passes the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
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
    // 831 is the id of the "viewModel" variable
    if (831 == variableId) {
      setViewModel((com.dorrodor.timeband.listmodel.TimerProfilesArchiveItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrodor.timeband.listmodel.TimerProfilesArchiveItemViewModel ViewModel) {
    // Moves the change listener from the old model to the new one at local field 0, so its
    // notifications reach onFieldChange.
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
        return onChangeViewModel((com.dorrodor.timeband.listmodel.TimerProfilesArchiveItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.timeband.listmodel.TimerProfilesArchiveItemViewModel ViewModel, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Single property changes are ignored; all four values are reread together whenever 0x1 or 0x2
    // is set, and returning false requests no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask in one locked step; a setter that runs after this point sets a
      // fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCreatedBy = null;
    java.lang.String viewModelName = null;
    java.lang.String viewModelLastUpdate = null;
    com.dorrodor.timeband.listmodel.TimerProfilesArchiveItemViewModel viewModel = mViewModel;
    // The default 0 equals View.VISIBLE, so with a null model the creator column stays shown.
    int viewModelCreatedByColumnVisibility = 0;

    // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, so the model is read; with
    // a null model every string stays null and the text views are emptied.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          viewModelCreatedByColumnVisibility = viewModel.getCreatedByColumnVisibility(getRoot().getContext());
          viewModelLastUpdate = viewModel.getLastUpdate(getRoot().getContext());
          viewModelName = viewModel.getName();
          viewModelCreatedBy = viewModel.getCreatedBy();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvCreatedByValue.setVisibility(viewModelCreatedByColumnVisibility);

      // The adapter skips setText when the new text equals the current one.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedByValue, viewModelCreatedBy);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastUpdateValue, viewModelLastUpdate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameValue, viewModelName);
    }
  }
}
