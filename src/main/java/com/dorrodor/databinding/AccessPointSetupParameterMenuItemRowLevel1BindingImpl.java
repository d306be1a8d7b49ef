/*
 * Binds a menu row: the container, an image view and a text view, found through their binding
 * tags. Each setter stores its value, sets its own dirty bit (icon 0x1, selected 0x2, label 0x4)
 * and requests a rebind, while invalidateAll sets 0x8. executeBindings masks the bits so that only
 * changed views are written. 0x8 is included in both masks to force a full refresh. No variable
 * here is an observable object, so no local field slots are used.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointSetupParameterMenuItemRowLevel1BindingImpl extends AccessPointSetupParameterMenuItemRowLevel1Binding {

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
  private final android.widget.ImageView mboundView100;
  @NonNull
  private final android.widget.TextView mboundView101;

  public AccessPointSetupParameterMenuItemRowLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the image at index 1 and the text at index 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccessPointSetupParameterMenuItemRowLevel1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because none of the three variables is observed for changes.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is the image view.
    this.mboundView100 = (android.widget.ImageView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView101 = (android.widget.TextView) bindings[2];
    this.mboundView101.setTag(null);
    // Stores this binding on the root view for later lookup.
    setRootTag(root);
    // Queues the first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value. 0x8 is in both masks of executeBindings, so the icon
      // and the label are both rewritten.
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
    // 364, 439 and 449 are the ids this binding maps to icon, selected and label; other ids return
    // false.
    if (364 == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (439 == variableId) {
      // Casting to boolean unboxes a Boolean, so a null variable for this id throws
      // NullPointerException.
      setIsSelected((boolean) variable);
    }
    else if (449 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      // 0x1 is the icon bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(364);
    super.requestRebind();
  }

  public void setIsSelected(boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(439);
    super.requestRebind();
  }

  public void setLabel(@Nullable java.lang.String Label) {
    this.mLabel = Label;
    synchronized(this) {
      // 0x4 is the label bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(449);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // There are no local fields, so there are no field changes to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the bits under the lock, so bits set later wait for the next pass.
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable icon = mIcon;
    boolean isSelected = mIsSelected;
    java.lang.String label = mLabel;
    // Mask 0x9 means icon or full refresh. Example: after setLabel alone the flags are 0x4, and
    // 0x4 & 0x9 = 0, so the image is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      // read icon
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView100, icon);
    }
    // Mask 0xc means label or full refresh. Example: after setIcon alone, 0x1 & 0xc = 0, so the
    // text is not rewritten.
    if ((dirtyFlags & 0xcL) != 0) {
      // read label
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView101, label);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): icon
    flag 1 (0x2L): isSelected
    flag 2 (0x4L): label
    flag 3 (0x8L): null
  flag mapping end*/
  //end
}
