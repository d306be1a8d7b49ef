/*
 * Builds the expanded struct card binding over an inflated view tree and keeps its title text and
 * background in step with an AccessPointStructParameterCardViewModel. The constructor collects
 * three views through mapBindings and then marks everything dirty. setViewModel and change
 * notifications from the registered model set dirty bits and ask for a rebind. executeBindings
 * later takes the bits under the object's lock, clears them, and writes the model's title into the
 * TextView and its background drawable onto the root LinearLayout. In the code shown, every read
 * or write of mDirtyFlags happens inside synchronized(this).
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointSetupParameterStructExpandedCardViewBindingImpl extends AccessPointSetupParameterStructExpandedCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the struct_list id to slot 1 of the bindings array, so mapBindings places the
    // RecyclerView there for the super constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.struct_list, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public AccessPointSetupParameterStructExpandedCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: 0 is the root, 1 the struct list, and 2 the TextView that shows
    // the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointSetupParameterStructExpandedCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved because the view model is registered for change notifications
    // under id 0.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag is cleared once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view so the view can be associated with it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces the all-ones initial value with the full-rebind bit.
      // 0x2 still passes the 0x3 test in executeBindings, so the title and background are
      // rewritten even when no view model is set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the full-rebind bit left by construction, means the views may be
      // stale.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the only variable id this binding accepts. Any other id changes nothing and returns
    // false, so the caller can tell the variable was not applied.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel ViewModel) {
    // Moves the change listener from any earlier view model to this one, so updates from a
    // replaced model no longer dirty this binding.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the variable under the same id that setVariable
    // accepts, and then executeBindings is scheduled.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the view model registered in setViewModel. Other ids are not handled and
      // return false.
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Any property change of the view model, whatever its fieldId, sets bit 0, so the title and
      // background are both rewritten. Returning true makes the base class request a rebind.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives during binding
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel viewModel = mViewModel;
    // After setViewModel alone the flags are 0x1, and after invalidateAll they are 0x2. Either
    // value ANDed with 0x3 is non-zero, so both views are written. With flags 0, nothing is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model writes null text and a null background, clearing whatever a previous
      // model set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getTitle() : null);
      // read viewModel.backgroundDrawable
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModel != null ? viewModel.getBackgroundDrawable() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
