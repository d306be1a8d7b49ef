/*
 * Carries the tag_item label and remove-click listener into the three views found by mapBindings.
 * The label becomes the TextView's text and also decides whether the whole LinearLayout row is
 * shown, and the listener goes onto the ImageView. Each setter stores its value, raises a bit in
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and applies only the parts whose bits are set, so several setter calls
 * before one pass collapse into a single update.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class TagItemBindingImpl extends TagItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public TagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit and appears in both masks used in executeBindings, so the
      // first pass after construction applies both the listener and the label.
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
    // Id 582 goes to the listener and 449 to the label; any other id returns false, telling the
    // caller that this layout has no such variable.
    if (582 == variableId) {
      setOnRemoveClickedListener((android.view.View.OnClickListener) variable);
    }
    else if (449 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnRemoveClickedListener(@Nullable android.view.View.OnClickListener OnRemoveClickedListener) {
    this.mOnRemoveClickedListener = OnRemoveClickedListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(582);
    super.requestRebind();
  }

  public void setLabel(@Nullable java.lang.String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(449);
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
      // Snapshot and clear under the lock, so a setter that runs during this pass raises its bit
      // again for the next pass instead of having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onRemoveClickedListener = mOnRemoveClickedListener;
    java.lang.String label = mLabel;
    // Mask 0x5 is the listener bit plus the full-refresh bit; for example a lone setLabel leaves
    // 0x2, and 0x2 & 0x5 is 0, so the listener is not set again.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView2.setOnClickListener(onRemoveClickedListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // read label
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, label);
      // read label != null ? View.VISIBLE : View.GONE
      this.mboundView0.setVisibility(label != null ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): onRemoveClickedListener
    flag 1 (0x2L): label
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
