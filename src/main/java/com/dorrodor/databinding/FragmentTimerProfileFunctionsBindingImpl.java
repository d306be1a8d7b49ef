/*
 * Builds the functions-screen binding from an inflated tree and keeps its rebinding in step with
 * the included popover. The static tables tell mapBindings which slot of an eight-entry array each
 * view fills. Slot 0 is the root, slot 1 is the popover binding found inside the view at slot 3,
 * and slots 2 to 7 are views found by id. The constructor casts those slots into the base fields,
 * then attaches the popover so that invalidation, pending checks, lifecycle owner and execution
 * all reach it. No variables or observed fields are bound, so a pass here only runs the popover's
 * own bindings.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class FragmentTimerProfileFunctionsBindingImpl extends FragmentTimerProfileFunctionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: root, popover and six id-mapped views. This must equal the count passed to
    // mapBindings in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // the popover is placed inside constraint_layout, over the slots
    sIncludes.setIncludes(3, 
        new String[] {"timeband_selection_popover"},
        new int[] {1},
        new int[] {R.layout.timeband_selection_popover});
    // Each id maps to a slot in the bindings array. The private constructor reads these same
    // indices, so changing one side alone would cast the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_copy_to, 2);
    sViewsWithIds.put(R.id.constraint_layout, 3);
    sViewsWithIds.put(R.id.linear_layout_slots, 4);
    sViewsWithIds.put(R.id.recycler_view_days, 5);
    sViewsWithIds.put(R.id.recycler_view_slots, 6);
    sViewsWithIds.put(R.id.text_view_day_name, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTimerProfileFunctionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills the array inside the this(...) argument, because
    // the delegating call must be the first statement.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentTimerProfileFunctionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[7]
      , (com.dorrodor.databinding.TimebandSelectionPopoverBinding) bindings[1]
      );
    // The root and constraintLayout carry tags that mapping read to find them, with
    // constraintLayout holding the include at slot 3. Nulling the tags leaves them free for other
    // use.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.constraintLayout.setTag(null);
    // Makes this binding the popover's container, so the popover's rebind requests are handled in
    // this binding's pass instead of on their own.
    setContainedBinding(this.timebandSelectionPopover);
    // Tags the root with this binding, so a later lookup on that view returns this same object.
    setRootTag(root);
    // Leaves flag 0x1 set, so the first scheduled pass after construction runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value means work is pending. Invalidating the popover as well keeps both
      // halves due for the same pass.
      mDirtyFlags = 0x1L;
    }
    timebandSelectionPopover.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the popover counts as pending here, because executeBindings is what runs it.
    if (timebandSelectionPopover.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for every id, so no variable is accepted by this layout.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the popover observes under the same lifecycle as this binding.
    timebandSelectionPopover.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists and no change ever requests a
    // rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared in one locked step. An invalidateAll that arrives afterwards
      // sets them again, and the next pass picks that up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the popover's pending bindings as part of this binding's pass.
    executeBindingsOn(timebandSelectionPopover);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
