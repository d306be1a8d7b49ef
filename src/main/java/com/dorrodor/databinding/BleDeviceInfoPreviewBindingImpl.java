/*
 * Shows a BleDeviceInfoPreviewData in five header-and-text rows and hides each row whose value is
 * empty. setData stores the data, ORs 0x1 into mDirtyFlags and asks for a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under lock and, when either is
 * set, rewrites all rows. No slot observes the data object, so changes inside it appear only after
 * the next setData or invalidateAll.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class BleDeviceInfoPreviewBindingImpl extends BleDeviceInfoPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With the id map null, mapBindings finds all six views through layout tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Holds the rows in display order. The values array in executeBindings is indexed by
   * rows.length, so it must list exactly one value per row, in the same order.
   */
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndTextView[] rows;

  public BleDeviceInfoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses six slots: slot 0 is the LinearLayout and slots 1 to 5 are the five rows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BleDeviceInfoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observable slots, because data is not watched for changes.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rows = new com.dorrodor.common.view.components.HeaderAndTextView[5];
    for (int i = 0; i < 5; i++) {
      // Row i is read from slot i + 1, for example rows[2] from bindings[3].
      this.rows[i] = (com.dorrodor.common.view.components.HeaderAndTextView) bindings[i + 1];
      this.rows[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only id 196 is accepted, and it matches the id setData passes to notifyPropertyChanged. Any
    // other id returns false.
    if (196 == variableId) {
      setData((com.dorrodor.addaccesspoint.viewmodel.BleDeviceInfoPreviewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.dorrodor.addaccesspoint.viewmodel.BleDeviceInfoPreviewData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slot is registered, so this always returns false and never schedules a pass.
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
    com.dorrodor.addaccesspoint.viewmodel.BleDeviceInfoPreviewData data = mData;
    // Either dirty bit passes the 0x3 test. The literal's order sets the rows: serial number goes
    // to rows[0], then device type label, manufacturer label and firmware, and hardware goes to
    // rows[4].
    if ((dirtyFlags & 0x3L) != 0) {
      // read data's rows; a row with nothing to show takes no room
      String[] values = data == null ? new String[rows.length] : new String[] {
          data.getSerialNumber(),
          data.getDeviceTypeLabel(),
          data.getDeviceManufacturerLabel(),
          data.getDeviceFirmware(),
          data.getDeviceHardware()};
      // Each pass sets visibility again, so a row shown earlier hides once its value is empty, and
      // the reverse. For example, data with an empty firmware string leaves rows[3] GONE and the
      // other four as their values dictate.
      for (int i = 0; i < rows.length; i++) {
        rows[i].setTextValue(values[i]);
        rows[i].setVisibility(android.text.TextUtils.isEmpty(values[i]) ? View.GONE : View.VISIBLE);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
