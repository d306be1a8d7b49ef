/*
 * Second concrete binding for CountersViewBinding over the counters_view layout, with the same
 * structure as CountersViewBindingImpl. A five-slot array holds the root and four included
 * automation_systems_counter bindings, each registered as a contained child. Invalidation, pending
 * checks, the lifecycle owner and executeBindings all reach the parent's own dirty bit first and
 * then the four children in the fixed order first, fourth, second, third.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class CountersViewBindingLandImpl extends CountersViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes are listed under slot 0, the root, with binding slots 1 to 4; the array size 5
    // counts the root plus those four.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"automation_systems_counter", "automation_systems_counter", "automation_systems_counter", "automation_systems_counter"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.automation_systems_counter, R.layout.automation_systems_counter, R.layout.automation_systems_counter, R.layout.automation_systems_counter});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CountersViewBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CountersViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast in field order: bindings[1] to firstCounter, bindings[2] to fourthCounter, bindings[3]
    // to secondCounter, bindings[4] to thirdCounter; each must be an
    // AutomationSystemsCounterBinding.
    super(bindingComponent, root, 0
      , (com.dorrodor.databinding.AutomationSystemsCounterBinding) bindings[1]
      , (com.dorrodor.databinding.AutomationSystemsCounterBinding) bindings[2]
      , (com.dorrodor.databinding.AutomationSystemsCounterBinding) bindings[3]
      , (com.dorrodor.databinding.AutomationSystemsCounterBinding) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the children here, before invalidateAll, means their rebind requests already
    // route through this binding when invalidateAll calls them.
    setContainedBinding(this.firstCounter);
    setContainedBinding(this.fourthCounter);
    setContainedBinding(this.secondCounter);
    setContainedBinding(this.thirdCounter);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    firstCounter.invalidateAll();
    fourthCounter.invalidateAll();
    secondCounter.invalidateAll();
    thirdCounter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The binding's own flag is read first under the lock; the children are only asked when it
      // is zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (firstCounter.hasPendingBindings()) {
      return true;
    }
    if (fourthCounter.hasPendingBindings()) {
      return true;
    }
    if (secondCounter.hasPendingBindings()) {
      return true;
    }
    if (thirdCounter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passing the same owner to every child keeps any LiveData they observe tied to this binding's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    firstCounter.setLifecycleOwner(lifecycleOwner);
    fourthCounter.setLifecycleOwner(lifecycleOwner);
    secondCounter.setLifecycleOwner(lifecycleOwner);
    thirdCounter.setLifecycleOwner(lifecycleOwner);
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
      // After clearing its own bit, the parent runs each child's pending bindings within this same
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(firstCounter);
    executeBindingsOn(fourthCounter);
    executeBindingsOn(secondCounter);
    executeBindingsOn(thirdCounter);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
