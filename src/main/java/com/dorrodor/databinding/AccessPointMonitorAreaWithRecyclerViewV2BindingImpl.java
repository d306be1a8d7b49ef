/*
 * Binds a titled area layout whose root LinearLayout holds a TextView and a RecyclerView. Three
 * variables (stick-to-bottom, title and visibility) each set their own dirty bit and request a
 * rebind. The binding pass writes only the title into the TextView. It does so when the title bit
 * or the full-invalidation bit is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointMonitorAreaWithRecyclerViewV2BindingImpl extends AccessPointMonitorAreaWithRecyclerViewV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView has an id and goes to slot 2. Slot 1 holds a TextView that mapBindings
    // finds through its binding tag instead of an id.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;

  public AccessPointMonitorAreaWithRecyclerViewV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, the tagged TextView at 1 and the RecyclerView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorAreaWithRecyclerViewV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    // Clears the tag used to find this TextView, so the tag no longer holds the binding marker.
    this.mboundView100.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is flag 3, the full-invalidation bit. It covers all three variables in
      // executeBindings.
      mDirtyFlags = 0x8L;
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
    // Ids 755, 782 and 833 map to stickToBottom, title and visibility. Any other id returns false.
    if (755 == variableId) {
      // Unboxing a null here throws NullPointerException, because the setter takes a primitive
      // boolean.
      setStickToBottom((boolean) variable);
    }
    else if (782 == variableId) {
      setTitle((String) variable);
    }
    else if (833 == variableId) {
      // Same unboxing rule: a null value for visibility throws NullPointerException.
      setVisibility((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStickToBottom(boolean StickToBottom) {
    this.mStickToBottom = StickToBottom;
    synchronized(this) {
      // Bit 0x1 is flag 0. No branch in executeBindings tests it alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(755);
    super.requestRebind();
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x2 is flag 1, which makes the next pass rewrite the title.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(782);
    super.requestRebind();
  }

  public void setVisibility(int Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      // Bit 0x4 is flag 2. It is recorded, but executeBindings checks only 0xa.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(833);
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
    boolean stickToBottom = mStickToBottom;
    String title = mTitle;
    int visibility = mVisibility;
    // 0xa is 0x2 | 0x8, meaning the title bit or full invalidation. For example, after only
    // setStickToBottom the flags are 0x1, 0x1 & 0xa is 0, and the text is left as it was.
    if ((dirtyFlags & 0xaL) != 0) {
      // read title
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): stickToBottom
    flag 1 (0x2L): title
    flag 2 (0x4L): visibility
    flag 3 (0x8L): null
  flag mapping end*/
  //end
}
