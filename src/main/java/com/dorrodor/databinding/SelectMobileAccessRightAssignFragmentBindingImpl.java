/*
 * Binds select_mobile_access_right_assign_fragment, whose layout includes
 * access_right_navigation_header. The constructor maps the view tree into a three-slot array (root
 * at 0, header binding at 1, list container at 2), links the header binding to this one and marks
 * everything dirty so that a first run is scheduled. This layout sets no variables of its own, so
 * invalidation, pending checks, the lifecycle owner and each binding run are passed on to the
 * header.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SelectMobileAccessRightAssignFragmentBindingImpl extends SelectMobileAccessRightAssignFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 3 matches the three slots that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits inside the view at index 0, and its binding goes into slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"access_right_navigation_header"},
        new int[] {1},
        new int[] {R.layout.access_right_navigation_header});
    sViewsWithIds = new SparseIntArray();
    // list_container is found by its id and goes into slot 2, which the constructor casts to
    // FrameLayout.
    sViewsWithIds.put(R.id.list_container, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SelectMobileAccessRightAssignFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 3 so that mapBindings returns an array with exactly the slots used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SelectMobileAccessRightAssignFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[2]
      , (com.dorrodor.databinding.AccessRightNavigationHeaderBinding) bindings[1]
      );
    // Slot 0, the root LinearLayout, is kept only in this class; the base class holds no field for
    // it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the header to this binding, so that rebinds of the header are driven from here.
    setContainedBinding(this.navigationHeader);
    // Stores this binding on the root, so that bind() on the same view finds it again.
    setRootTag(root);
    // Comes last, after navigationHeader is set, because it invalidates the header as well.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag here, and any nonzero value counts as pending.
      mDirtyFlags = 0x1L;
    }
    // The header keeps its own dirty state, so it has to be invalidated separately.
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
    // Even with its own flags clear, this binding reports pending work while the header has any.
    if (navigationHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * No variables exist in this layout, so every id is rejected with false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so anything it observes follows the same lifecycle.
    navigationHeader.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * No fields are registered, so a change never leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared under the lock before binding, so a change that arrives during the
      // run marks the binding dirty again.
      mDirtyFlags = 0;
    }
    // Nothing in this layout is bound directly; the run only carries out the header's pending
    // bindings.
    executeBindingsOn(navigationHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
