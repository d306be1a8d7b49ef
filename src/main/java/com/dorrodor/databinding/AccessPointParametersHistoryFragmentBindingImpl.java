/*
 * Implements the parameters history binding with a dirty-bit scheme: bit 0x1 for a new model, 0x2
 * for a change reported as field 266, and 0x4 for a full refresh. The constructor maps four views
 * by tag or id and then forces a full refresh. executeBindings clears the bits under a lock. It
 * sets the empty-state image and title only on a full refresh, and it passes the model's
 * visibility to the empty-state view after any change.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointParametersHistoryFragmentBindingImpl extends AccessPointParametersHistoryFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the swipe layout and the list are located by id, at slots 2 and 3. The root and the
   * empty-state view fill slots 0 and 1 through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * Requests a four-slot view array from mapBindings; the private constructor below casts each
   * slot to its view type.
   */
  public AccessPointParametersHistoryFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AccessPointParametersHistoryFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    // Clears the binding tags that were used to locate these views.
    this.emptyCollection.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to exactly 0x4, so the next pass takes every branch of executeBindings.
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
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel ViewModel) {
    // Moving slot 0 to the new model lets its later change callbacks arrive through onFieldChange.
    // A null model simply leaves the slot empty.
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
        return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true tells the caller that a rebind is needed. Only fields 0 and 266 do this,
   * setting bits 0x1 and 0x2 respectively.
   */
  private boolean onChangeViewModel(
      com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 266) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays 0 when the model is null or when no bit in 0x7 is set.
    int viewModelEmptyCollectionVisibility = 0;
    com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointParametersHistoryViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelEmptyCollectionVisibility = viewModel.getEmptyCollectionVisibility();
      }
    }
    // Unlike the notifications screen, this screen sets no details text; only the image and the
    // title are written, and only on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {
      com.dorrodor.common.view.components.EmptyCollectionView.setImage(this.emptyCollection, com.dorrodor.R.drawable.ic_mn_parameters);
      com.dorrodor.common.view.components.EmptyCollectionView.setEmptyTitle(this.emptyCollection, com.dorrodor.R.string.accessPoint_details_history_noItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      com.dorrodor.common.view.components.EmptyCollectionView.showEmptyHolder(this.emptyCollection, viewModelEmptyCollectionVisibility, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.emptyCollectionVisibility
      flag 2 (0x4L): initial bindings
    flag mapping end*/
}
