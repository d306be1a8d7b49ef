/*
 * Connects select_item_access_right_manage_fragment to its included navigation header and passes
 * the header view model down to it. Setting or changing that view model sets bit 0 of mDirtyFlags,
 * and invalidateAll sets bit 1 and also resets the header. executeBindings takes and clears the
 * mask, hands the view model to navigationHeader when either bit is set, then runs the header's
 * own pending bindings. The lifecycle owner and pending-state checks are forwarded to the header
 * the same way.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SelectItemAccessRightManageFragmentBindingImpl extends SelectItemAccessRightManageFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include is inside the root view at slot 0 and its binding goes to slot 1; list_container
    // is slot 2.
    sIncludes.setIncludes(0,
        new String[] {"access_right_navigation_header"},
        new int[] {1},
        new int[] {R.layout.access_right_navigation_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_container, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SelectItemAccessRightManageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the header binding and the list container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SelectItemAccessRightManageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, holds the header view model.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[2]
      , (com.dorrodor.databinding.AccessRightNavigationHeaderBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the header's container, so the header's rebind requests come here.
    setContainedBinding(this.navigationHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone triggers the header update, so earlier bits need not be kept.
      mDirtyFlags = 0x2L;
    }
    // Without this, a full refresh here would leave the header's views as they were.
    navigationHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's pass runs the header's pending work, so the header's state is reported here
    // as well.
    if (navigationHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 357 is the id setHeaderNavigationViewModel notifies with; any other id returns false.
    if (357 == variableId) {
      setHeaderNavigationViewModel((com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeaderNavigationViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel HeaderNavigationViewModel) {
    // Moves the observation in slot 0 from the previous view model to this one; null just drops
    // it.
    updateRegistration(0, HeaderNavigationViewModel);
    this.mHeaderNavigationViewModel = HeaderNavigationViewModel;
    synchronized(this) {
      // The OR keeps a pending full refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(357);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the header on the same lifecycle owner as this binding.
    navigationHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderNavigationViewModel((com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderNavigationViewModel(com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel HeaderNavigationViewModel, int fieldId) {
    synchronized(this) {
      // Any property change of the view model, whatever its fieldId, sets bit 0, so the view model
      // is sent to the header again.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset in one locked step, so bits set concurrently carry over to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel headerNavigationViewModel = mHeaderNavigationViewModel;
    // 0x3 covers both bits. After only the setter the mask is 0x1, and 0x1 & 0x3 = 0x1, so the
    // header gets the view model; after invalidateAll the mask is 0x2 and the header gets it
    // again.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model is passed on to the header as null.
      navigationHeader.setViewModel(headerNavigationViewModel);
    }
    // Runs whether or not the view model was sent again, so changes held only in the header still
    // apply.
    executeBindingsOn(navigationHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): headerNavigationViewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
