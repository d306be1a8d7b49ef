/*
 * Concrete binding for a pending-items section. count and adapter are tracked with bits 0x1 and
 * 0x2, and a full refresh uses 0x4. executeBindings pushes the adapter into the RecyclerView only
 * when the adapter bit or the full bit is set. No observer slots exist, so only the setters and
 * invalidateAll mark changes.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointPendingItemsSectionBindingImpl extends AccessPointPendingItemsSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the send-all button is mapped by id to slot 2; slot 1 is not listed here, and the
    // constructor casts it to the RecyclerView and clears its tag like the root's.
    sViewsWithIds.put(R.id.send_all_button, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointPendingItemsSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the RecyclerView at 1 and the button at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointPendingItemsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit and replaces any partial bits.
      mDirtyFlags = 0x4L;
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
    if (175 == variableId) {
      // The cast unboxes an Integer, so a null value throws NullPointerException and a non-Integer
      // throws ClassCastException.
      setCount((int) variable);
    }
    else if (44 == variableId) {
      setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets only bit 0x1, which executeBindings does not test when deciding to reset the adapter.
   */
  public void setCount(int Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
    // Sets bit 0x2, so the next pass hands this adapter, possibly null, to the RecyclerView.
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int count = mCount;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
    // Mask 0x6 combines the adapter bit 0x2 and the full bit 0x4. After setCount(3) alone the
    // flags are 0x1, 0x1 & 0x6 is 0, and the adapter is left untouched. After invalidateAll the
    // flags are 0x4, so the current adapter, even null, is set.
    if ((dirtyFlags & 0x6L) != 0) {
      // read adapter
      this.recyclerView.setAdapter(adapter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): count
    flag 1 (0x2L): adapter
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
