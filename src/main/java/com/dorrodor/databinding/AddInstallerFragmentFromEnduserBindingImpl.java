/*
 * Binds the installer-from-end-user layout to the users-side AddInstallerViewModel. The
 * constructor maps sixteen slots, hands the fifteen id views to the base class in slot order and
 * keeps the root LinearLayout. setViewModel, reached directly or through setVariable with id 831,
 * stores the model, observes it in slot 0 and sets bit 0, and model notifications set the same
 * bit. executeBindings swaps out the flags under the lock and reads the model.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AddInstallerFragmentFromEnduserBindingImpl extends AddInstallerFragmentFromEnduserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_pair, 1);
    sViewsWithIds.put(R.id.button_search, 2);
    sViewsWithIds.put(R.id.edit_text_email, 3);
    sViewsWithIds.put(R.id.empty_collection, 4);
    sViewsWithIds.put(R.id.layout_confirm, 5);
    sViewsWithIds.put(R.id.layout_loader, 6);
    sViewsWithIds.put(R.id.layout_search, 7);
    sViewsWithIds.put(R.id.layout_success, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.seek_bar, 10);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
    sViewsWithIds.put(R.id.text_view_confirm_info1, 12);
    sViewsWithIds.put(R.id.text_view_confirm_info2, 13);
    sViewsWithIds.put(R.id.text_view_sent_info1, 14);
    // Ids fill slots 1 to 15, and the root takes slot 0, which gives the array size of 16 passed
    // to mapBindings.
    sViewsWithIds.put(R.id.text_view_sent_info2, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AddInstallerFragmentFromEnduserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once, and each view lands at the index set in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AddInstallerFragmentFromEnduserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match the slot assigned to that id; a shifted index would hand the
    // wrong view to a field or fail the cast.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.FlatButton) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[3]
      , (com.dorrodor.common.view.components.EmptyCollectionView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[12]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[13]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[14]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[15]
      );
    // The root LinearLayout is kept privately, and its layout tag is cleared once mapping is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 alone means a full rebind and replaces the all-ones start value.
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
    // Only 831 is accepted, and any other id returns false without touching the binding.
    if (831 == variableId) {
      setViewModel((com.dorrodor.users.viewmodel.AddInstallerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.users.viewmodel.AddInstallerViewModel ViewModel) {
    // The model is registered in slot 0, within the local field count of 1, before it is stored.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told that variable 831 changed, and then a rebind is
    // scheduled.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.users.viewmodel.AddInstallerViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.users.viewmodel.AddInstallerViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // The change is recorded whatever fieldId arrives, and returning true makes the base class
      // request a rebind.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock, so bits set by another thread during the pass
      // remain for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.users.viewmodel.AddInstallerViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
