/*
 * A second binding for add_rtx_radio_fragment, with the same id table, slot casts and single dirty
 * bit as AddRtxRadioFragmentBindingImpl; both extend AddRtxRadioFragmentBinding. It fills the
 * fourteen superclass view fields from slots 1 to 14 and keeps the ConstraintLayout root in slot
 * 0. executeBindings has no data to apply and only clears the flag that invalidateAll set in the
 * constructor.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AddRtxRadioFragmentBindingLandImpl extends AddRtxRadioFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Matches the table in AddRtxRadioFragmentBindingImpl slot for slot; both feed the same
    // superclass constructor in the same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_view_buttons2, 1);
    sViewsWithIds.put(R.id.container_view_buttons4, 2);
    sViewsWithIds.put(R.id.guideline_bottom, 3);
    sViewsWithIds.put(R.id.guideline_end, 4);
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_top, 6);
    sViewsWithIds.put(R.id.image_view_button21, 7);
    sViewsWithIds.put(R.id.image_view_button22, 8);
    sViewsWithIds.put(R.id.image_view_button41, 9);
    sViewsWithIds.put(R.id.image_view_button42, 10);
    sViewsWithIds.put(R.id.image_view_button43, 11);
    sViewsWithIds.put(R.id.image_view_button44, 12);
    sViewsWithIds.put(R.id.image_view_radio, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AddRtxRadioFragmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: 0 for the root and 1 to 14 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AddRtxRadioFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields; every cast must match the actual view class at its slot, otherwise
    // construction throws a ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      , (androidx.constraintlayout.widget.Guideline) bindings[5]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after the views have been gathered, before the binding is stored on
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The one flag, 0x1, replaces the all-ones start value and keeps hasPendingBindings true
      // until the next pass.
      mDirtyFlags = 0x1L;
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
    // No variables exist in this layout, so every id is refused.
    variableSet = false;
    return variableSet;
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
      // This reset is the whole pass; no view is changed.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
