/*
 * Keeps select_device_fragment's views in step with its adapter and view model through a bit mask
 * of pending changes. Setters and observable callbacks set bits in mDirtyFlags under the object's
 * lock and ask for a rebind. executeBindings later takes and clears the mask in one locked step
 * and applies only the parts whose bits were set. Bit 0 is the adapter, bit 1 the view model and
 * bit 2 a full refresh from invalidateAll, which is why each apply test also includes 0x4.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SelectDeviceFragmentBindingImpl extends SelectDeviceFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids land at fixed slots of the bindings array, 2 to 4 here. Slot 0 is the root,
    // and slot 1 is recyclerView, which has no entry here and is found by its tag.
    sViewsWithIds.put(R.id.empty_collection, 2);
    sViewsWithIds.put(R.id.switch_bluetooth, 3);
    sViewsWithIds.put(R.id.text_view_bluetooth, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SelectDeviceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array, one slot for each index from 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SelectDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, used by setViewModel.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (androidx.appcompat.widget.SwitchCompat) bindings[3]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings read on the bound views; setRootTag then marks the root
    // with this binding.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks a full refresh so the first rebind writes both the adapter and the empty-state
    // visibility. This replaces the all-ones start value of mDirtyFlags, which Java assigns before
    // this body runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: earlier bits are dropped because 0x4 alone already
      // triggers every apply step.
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
    // 44 and 831 are the ids that setAdapter and setViewModel pass to notifyPropertyChanged. The
    // casts throw ClassCastException on a value of another type.
    if (44 == variableId) {
      setAdapter((com.dorrodor.addaccesspoint.adapter.SelectDeviceAdapter) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel) variable);
    }
    else {
      // An unknown id leaves every field unchanged and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapter(@Nullable com.dorrodor.addaccesspoint.adapter.SelectDeviceAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // The OR keeps bits that are already pending, so setting the adapter does not cancel a
      // pending view model update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel ViewModel) {
    // Moves the observation in slot 0 from the old view model to the new one before storing it, so
    // changes from the old one stop reaching onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, so any other slot falls through and returns false.
        return onChangeViewModel((com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Any change in the view model, whatever its fieldId, sets bit 1; returning true asks the base
    // class for a rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting together under the lock means a bit set by another thread lands in
      // this pass or the next and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.addaccesspoint.adapter.SelectDeviceAdapter adapter = mAdapter;
    com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel viewModel = mViewModel;
    // 0x5 is bit 0 or the refresh bit. After only setAdapter the mask is 0x1, and 0x1 & 0x5 = 0x1,
    // so the adapter is applied, while 0x1 & 0x6 = 0 skips the visibility step.
    if ((dirtyFlags & 0x5L) != 0) {
      // read adapter
      this.recyclerView.setAdapter(adapter);
    }
    // With a null view model the bit is still consumed, but emptyCollection keeps its current
    // visibility.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
      // read viewModel.emptyCollectionVisibility: the empty state shows only while no device is found
      this.emptyCollection.setVisibility(viewModel.getEmptyCollectionVisibility());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): adapter
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
