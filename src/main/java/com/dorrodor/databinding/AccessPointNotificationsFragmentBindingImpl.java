/*
 * Implements the notifications binding with three dirty bits that are applied to the empty-state
 * view on the next binding pass. The constructor unpacks the layout's views and then calls
 * invalidateAll. setViewModel and the view model's change callbacks set further bits.
 * executeBindings takes and clears the bits under the same lock. It writes the static empty-state
 * text and image only on an initial pass, and it pushes the model's visibility value whenever any
 * bit is set.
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

public class AccessPointNotificationsFragmentBindingImpl extends AccessPointNotificationsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: swipe refresh goes to slot 2 and the list to
   * slot 3. Slot 0 (the root layout) and slot 1 (the empty-state view) are found by their binding
   * tags instead.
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

  public AccessPointNotificationsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AccessPointNotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one observable slot, index 0, which setViewModel fills through updateRegistration
    // and onFieldChange routes back through its case 0.
    super(bindingComponent, root, 1
        , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    this.emptyCollection.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the starting value of -1 with the initial-bindings bit, so the first pass also
    // writes the static empty-state resources.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Losing a pending 0x1 does no harm, because the 0x7 tests in
        // executeBindings treat 0x4 the same way.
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
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel ViewModel) {
    // Registers the new model in slot 0 so that its changes reach onFieldChange, then sets bit 0x1
    // and announces id 831, the same id that setVariable accepts.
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
        return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel ViewModel, int fieldId) {
    // Field 0 sets bit 0x1 and field 266 sets bit 0x2. Any other field returns false and schedules
    // nothing.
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
      // Copies and clears the bits under the lock, so bits set while the views are being updated
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelEmptyCollectionVisibility = 0;
    com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel viewModel = mViewModel;

    // Any of the three bits rereads the visibility; for example, 0x2 set after a change to field
    // 266 does. With a null model the value stays 0.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelEmptyCollectionVisibility = viewModel.getEmptyCollectionVisibility();
      }
    }
    // Title, details and image are written only when bit 0x4 is set, so a later pass caused by 0x2
    // alone skips these three calls.
    if ((dirtyFlags & 0x4L) != 0) {
      com.dorrodor.common.view.components.EmptyCollectionView.setEmptyDetails(this.emptyCollection, com.dorrodor.R.string.accessPoint_details_notifications_noItems_details);
      com.dorrodor.common.view.components.EmptyCollectionView.setImage(this.emptyCollection, com.dorrodor.R.drawable.ic_notification_alarm);
      com.dorrodor.common.view.components.EmptyCollectionView.setEmptyTitle(this.emptyCollection, com.dorrodor.R.string.accessPoint_details_notifications_noItems_title);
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
