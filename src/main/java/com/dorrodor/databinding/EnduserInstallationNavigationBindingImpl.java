/*
 * Maps two id'd views of the enduser installation navigation layout into the base class and keeps
 * three more as private bound views. Three variables, a status text, a drawable and an SCColor,
 * each have a setter that stores the value, sets its own dirty bit and requests a rebind, while
 * 0x8 marks a full invalidation. executeBindings then applies only the parts whose own bit or the
 * invalidation bit is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EnduserInstallationNavigationBindingImpl extends EnduserInstallationNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 go to the base-class fields; slots 1 and 2 are views kept here that are not
    // listed in sViewsWithIds.
    sViewsWithIds.put(R.id.button_bluetooth, 3);
    sViewsWithIds.put(R.id.button_proceed, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.ImageView mboundView101;

  public EnduserInstallationNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EnduserInstallationNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 1 and 2 are cast to the TextView and ImageView that receive the text and the drawable
    // in executeBindings.
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView101 = (android.widget.ImageView) bindings[2];
    this.mboundView101.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the invalidation bit; it lies in both masks checked in executeBindings, so a full
      // rebind sets both the text and the drawable.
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
    // Each matched id routes to its typed setter; a value of the wrong type fails the cast, and
    // any other id returns false.
    if (102 == variableId) {
      setBluetoothStatusButtonText((String) variable);
    }
    else if (160 == variableId) {
      setConnectButtonDrawable((android.graphics.drawable.Drawable) variable);
    }
    else if (162 == variableId) {
      setConnectMessageBackgroundColor((com.dorrodor.utils.SCColor) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBluetoothStatusButtonText(@Nullable String BluetoothStatusButtonText) {
    this.mBluetoothStatusButtonText = BluetoothStatusButtonText;
    synchronized(this) {
      // Bit 0x1 is the text's own flag, tested together with 0x8 through the mask 0x9.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  public void setConnectButtonDrawable(@Nullable android.graphics.drawable.Drawable ConnectButtonDrawable) {
    this.mConnectButtonDrawable = ConnectButtonDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  public void setConnectMessageBackgroundColor(@Nullable com.dorrodor.utils.SCColor ConnectMessageBackgroundColor) {
    this.mConnectMessageBackgroundColor = ConnectMessageBackgroundColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(162);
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
      // Copy and clear happen under one lock, so a setter running during the pass leaves its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    String bluetoothStatusButtonText = mBluetoothStatusButtonText;
    android.graphics.drawable.Drawable connectButtonDrawable = mConnectButtonDrawable;
    com.dorrodor.utils.SCColor connectMessageBackgroundColor = mConnectMessageBackgroundColor;
    // Example: after only setBluetoothStatusButtonText the mask is 0x1; 0x1 & 0x9 is nonzero, so
    // the text is set, while 0x1 & 0xa is 0 and the drawable is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      // read bluetoothStatusButtonText
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, bluetoothStatusButtonText);
    }
    // 0xa combines 0x2 for the drawable with 0x8 for a full rebind.
    if ((dirtyFlags & 0xaL) != 0) {
      // read connectButtonDrawable
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView101, connectButtonDrawable);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): bluetoothStatusButtonText
    flag 1 (0x2L): connectButtonDrawable
    flag 2 (0x4L): connectMessageBackgroundColor
    flag 3 (0x8L): null
  flag mapping end*/
  //end
}
