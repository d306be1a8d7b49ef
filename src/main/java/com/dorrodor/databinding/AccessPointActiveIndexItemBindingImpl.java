/*
 * Binds the active flag and the index onto a single text view: the index becomes its text and the
 * flag chooses between two circle background drawables. Each setter stores its value, sets a dirty
 * bit under the instance lock, notifies observers and requests a rebind; executeBindings later
 * takes and clears the bits in one step and updates only the view properties whose inputs changed.
 * Bit 0x1 marks active, 0x2 index and 0x4 a full invalidation, which the constructor sets so the
 * first pass applies both values.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public class AccessPointActiveIndexItemBindingImpl extends AccessPointActiveIndexItemBinding {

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
  private final RelativeLayout mboundView0;

  public AccessPointActiveIndexItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings looks up 2 views from the root; index 0 is the root layout and index 1 the index
    // text view handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AccessPointActiveIndexItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (SCTextViewNoLineSpacing) bindings[1]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewIdx.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets, rather than ORs, the flags to 0x4, which both masks in executeBindings include, so
        // the next pass reapplies the background and the text.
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
    // Returns false for any other id and ignores the value; the casts unbox, so a null for either
    // handled id throws NullPointerException.
    boolean variableSet = true;
    // 40: active
    if (40 == variableId) {
      setActive((boolean) variable);
    }
    // 388: index
    else if (388 == variableId) {
      setIndex((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActive(boolean Active) {
    this.mActive = Active;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setIndex(int Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(388);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the same lock as the setters means a change made during this
      // pass sets a fresh bit and asks for another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean active = mActive;
    int index = mIndex;
    // 0x5 joins the active bit with the full-invalidation bit, and 0x6 does the same for index.
    long dirtyFlagsOrActive = dirtyFlags & 0x5L;
    // read active ? @drawable/shape_circle_online : @drawable/shape_circle_inactive
    @Nullable
    Drawable activeTextViewIdxAndroidDrawableShapeCircleOnlineAndroidDrawableShapeCircleInactive = null;

    long dirtyFlagsOrIndex = dirtyFlags & 0x6L;
    // read String.valueOf(index)
    @Nullable
    String indexTextViewIdxAndroidStringValueOfIndex = null;

    if (dirtyFlagsOrActive != 0) {
      if((dirtyFlags & 0x5L) != 0) {
        if(active) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read active ? @drawable/shape_circle_online : @drawable/shape_circle_inactive
        activeTextViewIdxAndroidDrawableShapeCircleOnlineAndroidDrawableShapeCircleInactive = active ? AppCompatResources.getDrawable(textViewIdx.getContext(), R.drawable.shape_circle_online) : AppCompatResources.getDrawable(textViewIdx.getContext(), R.drawable.shape_circle_inactive);
    }
    if (dirtyFlagsOrIndex != 0) {
      // read String.valueOf(index)
      indexTextViewIdxAndroidStringValueOfIndex = String.valueOf(index);
    }
    // For example, after setIndex(3) alone the flags are 0x2: the background is left unchanged and
    // the text becomes "3"; after invalidateAll both are applied.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.setBackground(this.textViewIdx, activeTextViewIdxAndroidDrawableShapeCircleOnlineAndroidDrawableShapeCircleInactive);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.textViewIdx, indexTextViewIdxAndroidStringValueOfIndex);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
