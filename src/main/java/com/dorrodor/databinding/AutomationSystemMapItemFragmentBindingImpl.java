/*
 * Connects an inflated view tree whose root is a LinearLayout to the four views that
 * AutomationSystemMapItemFragmentBinding exposes, and holds one view-model variable. The
 * constructor maps views by id into a slot array, hands slots 1 to 4 to the superclass, then calls
 * invalidateAll so a first binding pass is requested. setViewModel and invalidateAll set bits in
 * mDirtyFlags under the object's lock and ask for a rebind, and executeBindings takes and clears
 * those bits. The view model is stored but not observed, so onFieldChange has no cases.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AutomationSystemMapItemFragmentBindingImpl extends AutomationSystemMapItemFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to the slot that mapBindings fills for it; slot 0 is kept for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.floating_search_view, 2);
    sViewsWithIds.put(R.id.map_gps_btn, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AutomationSystemMapItemFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AutomationSystemMapItemFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable object is ever registered. The casts must
    // match the view types in the layout, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[1]
      , (com.arlib.floatingsearchview.FloatingSearchView) bindings[2]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag leaves the tag slot free for the binding that setRootTag stores
    // next.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests a first pass even when no variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so any pending bits are replaced by flag 1 alone.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, from a setter or from invalidateAll, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel<?>) variable);
    }
    else {
      // Returning false for an unknown id lets the caller see that this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel<?> ViewModel) {
    // There is no updateRegistration call here, so property changes inside the view model never
    // reach onFieldChange; only a new setViewModel call marks it dirty.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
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
      // The read and the clear happen in one locked block. A setter that runs during the pass
      // therefore sets bits for the next pass. For example, 0x3 (invalidateAll then setViewModel)
      // is read here and reset to 0.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.automationsystems.mapview.common.MapItemViewModel<?> viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
