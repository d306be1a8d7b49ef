/*
 * Concrete binding for dialog_new_password, which binds no variables and keeps its included
 * actuating-dialog binding in step with itself. The public constructor walks the view tree once
 * with mapBindings into a six-slot array, using the include table and id map built in the static
 * block, and the private constructor casts the slots into the fields. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are passed on to the included binding,
 * since this layout has no values of its own to bind.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class DialogNewPasswordBindingImpl extends DialogNewPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, contains an include named access_point_actuating_dialog whose binding
    // lands in slot 1; the size 6 matches the array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"access_point_actuating_dialog"},
        new int[] {1},
        new int[] {R.layout.access_point_actuating_dialog});
    // Views found by id go to slots 2 to 5, and the private constructor casts them to the public
    // fields by those slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_password, 2);
    sViewsWithIds.put(R.id.new_password, 3);
    sViewsWithIds.put(R.id.old_password, 4);
    sViewsWithIds.put(R.id.text_view_warning, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[4]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[5]
      , (com.dorrodor.databinding.AccessPointActuatingDialogBinding) bindings[1]
      );
    // Clears the tag the layout used to mark the root for mapping, now that the view is held in a
    // field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the parent of the included one, so the included binding's rebind requests
    // go through this binding.
    setContainedBinding(this.viewActuating);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x1 is the one flag this layout defines; setting it, together with invalidating the included
    // binding, keeps hasPendingBindings true until executeBindings runs.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    viewActuating.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding's flags are set or if the included binding has work of
   * its own.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (viewActuating.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Declares no variables, so the result is false for every id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  /**
   * Gives the included binding the same owner, so both bindings follow one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewActuating.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * No observable fields are registered, so no field change can request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Clears the flags under the lock, then runs the included binding's pending work; this layout
   * sets no view values itself.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewActuating);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
