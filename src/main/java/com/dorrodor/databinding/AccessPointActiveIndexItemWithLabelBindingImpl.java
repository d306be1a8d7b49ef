/*
 * Binds three values onto two text views: label becomes the text of the second text view, index
 * becomes the text of textViewIdx, and active chooses one of two circle drawables as that view's
 * background. Each setter stores its value, sets its dirty bit under the instance lock, notifies
 * observers and requests a rebind; executeBindings then takes and clears the bits in one step and
 * updates only the properties whose inputs changed. Bits are 0x1 label, 0x2 active, 0x4 index and
 * 0x8 full invalidation, which the constructor sets.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public class AccessPointActiveIndexItemWithLabelBindingImpl extends AccessPointActiveIndexItemWithLabelBinding {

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
  private final LinearLayout mboundView0;
  @NonNull
  private final SCTextViewNoLineSpacing mboundView2;

  public AccessPointActiveIndexItemWithLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings finds 3 views: index 0 the root LinearLayout, 1 the index text view passed up to
    // the superclass, 2 the label text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointActiveIndexItemWithLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (SCTextViewNoLineSpacing) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (SCTextViewNoLineSpacing) bindings[2];
    this.mboundView2.setTag(null);
    this.textViewIdx.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to 0x8 outright; every mask in executeBindings includes it, so the next
        // pass reapplies label, background and index text.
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
    // Returns false for ids it does not handle; a non-String label throws ClassCastException, and
    // a null active or index throws NullPointerException when unboxed.
    boolean variableSet = true;
    // 449: label
    if (449 == variableId) {
      setLabel((String) variable);
    }
    // 40: active
    else if (40 == variableId) {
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
  public void setLabel(String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(449);
    super.requestRebind();
  }

  @Override
  public void setActive(boolean Active) {
    this.mActive = Active;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setIndex(int Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(388);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String label = mLabel;
    boolean active = mActive;
    int index = mIndex;
    // 0xa is active or full invalidation, 0xc is index or full invalidation, and 0x9 below is
    // label or full invalidation.
    long dirtyFlagsOrActive = dirtyFlags & 0xaL;
    // read active ? @drawable/shape_circle_online : @drawable/shape_circle_inactive
    @Nullable
    Drawable activeTextViewIdxAndroidDrawableShapeCircleOnlineAndroidDrawableShapeCircleInactive = null;

    long dirtyFlagsOrIndex = dirtyFlags & 0xcL;
    // read String.valueOf(index)
    @Nullable
    String indexTextViewIdxAndroidStringValueOfIndex = null;

    if (dirtyFlagsOrActive != 0) {
      if((dirtyFlags & 0xaL) != 0) {
        if(active) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read active ? @drawable/shape_circle_online : @drawable/shape_circle_inactive
        activeTextViewIdxAndroidDrawableShapeCircleOnlineAndroidDrawableShapeCircleInactive = active ? AppCompatResources.getDrawable(textViewIdx.getContext(), R.drawable.shape_circle_online) : AppCompatResources.getDrawable(textViewIdx.getContext(), R.drawable.shape_circle_inactive);
    }
    if (dirtyFlagsOrIndex != 0) {
      // read String.valueOf(index)
      indexTextViewIdxAndroidStringValueOfIndex = String.valueOf(index);
    }
    // A null label is passed straight to setText. Example: setLabel("A") and setIndex(2) before
    // the same pass give flags 0x5, so both texts change and the background is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, label);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewBindingAdapter.setBackground(this.textViewIdx, activeTextViewIdxAndroidDrawableShapeCircleOnlineAndroidDrawableShapeCircleInactive);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.textViewIdx, indexTextViewIdxAndroidStringValueOfIndex);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
