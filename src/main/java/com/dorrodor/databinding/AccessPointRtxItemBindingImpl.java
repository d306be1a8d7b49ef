/*
 * Builds the item binding by only locating views: the constructor maps the inflated tree into 12
 * slots, with the root at 0 and the eleven views with ids at 1 to 11 through sViewsWithIds, and
 * hands them to the parent. No variable is declared and nothing is observed, so the dirty-flag
 * cycle serves only the binding lifecycle. invalidateAll sets one bit, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointRtxItemBindingImpl extends AccessPointRtxItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so no nested bindings are created or executed.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_action, 1);
    sViewsWithIds.put(R.id.button_help, 2);
    sViewsWithIds.put(R.id.image_view_pack, 3);
    sViewsWithIds.put(R.id.text_view_badges, 4);
    sViewsWithIds.put(R.id.text_view_command, 5);
    sViewsWithIds.put(R.id.text_view_idx, 6);
    sViewsWithIds.put(R.id.text_view_position, 7);
    sViewsWithIds.put(R.id.text_view_subtitle, 8);
    sViewsWithIds.put(R.id.text_view_subtype, 9);
    sViewsWithIds.put(R.id.text_view_timeband, 10);
    sViewsWithIds.put(R.id.text_view_title, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointRtxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root plus the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AccessPointRtxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag and stays set until the next executeBindings, so hasPendingBindings
      // is true right after construction.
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
    // No variable is declared, so every id is rejected and the value is ignored.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no slot registered, every call reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are only cleared; no view is written here.
      dirtyFlags = mDirtyFlags;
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
