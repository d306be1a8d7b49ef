/*
 * Implements AutomationSystemsFilterBinding with the same slots and behaviour as the other two
 * implementations of that class here: the LinearLayout root in slot 0, the counters_view include
 * in slot 1, and the spinners, scroll view and header view in slots 2 to 8. Construction links the
 * include as a child and invalidates both. Each later invalidate, pending-work check,
 * lifecycle-owner change and binding pass is applied to this binding and then to countersView.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AutomationSystemsFilterBindingSw600dpImpl extends AutomationSystemsFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots; the include is declared only for the root at slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Slot 1 receives the binding inflated from counters_view rather than a bare view.
    sIncludes.setIncludes(0, 
        new String[] {"counters_view"},
        new int[] {1},
        new int[] {R.layout.counters_view});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 8 are assigned in this order after the root and the include.
    sViewsWithIds.put(R.id.all_brands_filter, 2);
    sViewsWithIds.put(R.id.first_spinner, 3);
    sViewsWithIds.put(R.id.fourth_spinner, 4);
    sViewsWithIds.put(R.id.scroll_view_filters, 5);
    sViewsWithIds.put(R.id.second_spinner, 6);
    sViewsWithIds.put(R.id.spinners, 7);
    sViewsWithIds.put(R.id.third_spinner, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AutomationSystemsFilterBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AutomationSystemsFilterBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matches the superclass parameters: slot 2 first, then the included binding from
    // slot 1, then slots 3 to 8.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
      , (com.dorrodor.databinding.CountersViewBinding) bindings[1]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
      , (android.widget.ScrollView) bindings[5]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[7]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers countersView as a child so that its passes are driven from here.
    setContainedBinding(this.countersView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child too makes a full refresh cover the included counters.
    countersView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A dirty child keeps this binding reported as pending even when its own flags are 0.
    if (countersView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Every id is rejected, because this layout binds no variables.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the include on the same lifecycle owner as this binding.
    countersView.setLifecycleOwner(lifecycleOwner);
  }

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
      // Reads and zeroes the flags in one locked step.
      mDirtyFlags = 0;
    }
    // Runs any pending bindings in the include during this pass.
    executeBindingsOn(countersView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
