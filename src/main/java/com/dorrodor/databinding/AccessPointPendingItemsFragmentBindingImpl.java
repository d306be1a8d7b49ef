/*
 * Binds the pending-items fragment layout. Its root LinearLayout holds four included section
 * bindings, an empty-collection view and a swipe-refresh layout. The
 * AccessPointPendingItemsViewModel is observed through slot 0, and a change to it or a full
 * invalidation sets the empty view's visibility from the model. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the four child bindings, so parent and
 * sections refresh together.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointPendingItemsFragmentBindingImpl extends AccessPointPendingItemsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // IncludedLayouts is sized to the full 7-slot array. The includes belong to slot 0, the root,
    // and fill slots 1 to 4, each inflating access_point_pending_items_section.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"access_point_pending_items_section", "access_point_pending_items_section", "access_point_pending_items_section", "access_point_pending_items_section"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.access_point_pending_items_section, R.layout.access_point_pending_items_section, R.layout.access_point_pending_items_section, R.layout.access_point_pending_items_section});
    sViewsWithIds = new SparseIntArray();
    // The empty view and the swipe-refresh layout take slots 5 and 6, after the four include
    // slots, and the constructor casts by these same indexes.
    sViewsWithIds.put(R.id.empty_collection, 5);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointPendingItemsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root, four included sections and two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AccessPointPendingItemsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observer slot, used by setViewModel to register the view model.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[5]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
      , (com.dorrodor.databinding.AccessPointPendingItemsSectionBinding) bindings[1]
      , (com.dorrodor.databinding.AccessPointPendingItemsSectionBinding) bindings[2]
      , (com.dorrodor.databinding.AccessPointPendingItemsSectionBinding) bindings[3]
      , (com.dorrodor.databinding.AccessPointPendingItemsSectionBinding) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each child is registered as contained in this binding, so a rebind a child requests runs
    // through this binding's pass.
    setContainedBinding(this.viewCommandsSection);
    setContainedBinding(this.viewConfSection);
    setContainedBinding(this.viewRtxsSection);
    setContainedBinding(this.viewTimerProfilesSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the full-refresh bit 0x2 and then invalidates every section, so a full refresh
      // reaches the children as well.
      mDirtyFlags = 0x2L;
    }
    viewCommandsSection.invalidateAll();
    viewConfSection.invalidateAll();
    viewRtxsSection.invalidateAll();
    viewTimerProfilesSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The own mask is checked first; any one child with pending work also makes the result true.
    if (viewCommandsSection.hasPendingBindings()) {
      return true;
    }
    if (viewConfSection.hasPendingBindings()) {
      return true;
    }
    if (viewRtxsSection.hasPendingBindings()) {
      return true;
    }
    if (viewTimerProfilesSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointPendingItemsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointPendingItemsViewModel ViewModel) {
    // Observer slot 0 follows the current view model, and a null model simply clears the
    // registration.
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
    // Each section gets the same lifecycle owner as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    viewCommandsSection.setLifecycleOwner(lifecycleOwner);
    viewConfSection.setLifecycleOwner(lifecycleOwner);
    viewRtxsSection.setLifecycleOwner(lifecycleOwner);
    viewTimerProfilesSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointPendingItemsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any view-model property change sets bit 0x1 regardless of fieldId and returns true to request
   * a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointPendingItemsViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared in one locked step, so bits set during the pass survive for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointPendingItemsViewModel viewModel = mViewModel;
    // Mask 0x3 combines the view-model bit 0x1 and the full bit 0x2. For example, after
    // invalidateAll the flags are 0x2, 0x2 & 0x3 is nonzero, and visibility is set if a model is
    // present. With a null model the view keeps its current visibility.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // read viewModel.emptyCollectionVisibility: the empty state shows only while nothing waits
      this.emptyCollection.setVisibility(viewModel.getEmptyCollectionVisibility());
    }
    // Children run their own pending bindings after the parent's views are updated.
    executeBindingsOn(viewCommandsSection);
    executeBindingsOn(viewConfSection);
    executeBindingsOn(viewRtxsSection);
    executeBindingsOn(viewTimerProfilesSection);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
