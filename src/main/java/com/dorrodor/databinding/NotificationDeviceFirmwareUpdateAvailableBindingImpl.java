/*
 * Shows the firmware-update notification's root only while showable is true and removed is false.
 * Each of the five setters stores its value, sets its own dirty bit (data 0x1, showable 0x2,
 * isUpdating 0x4, removed 0x8, device 0x10), announces its id and requests a rebind, and
 * invalidateAll sets 0x20. Nothing is registered as an observable, so changes inside the stored
 * objects mark nothing dirty and onFieldChange always returns false. executeBindings clears all
 * bits under the instance lock and recomputes visibility whichever bits were set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class NotificationDeviceFirmwareUpdateAvailableBindingImpl extends NotificationDeviceFirmwareUpdateAvailableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the message view has an id mapping, at slot 1, and slot 0 is the root.
    sViewsWithIds.put(R.id.text_view_message, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public NotificationDeviceFirmwareUpdateAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private NotificationDeviceFirmwareUpdateAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observer slots, so no variable is watched for inner changes.
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Turns the all-ones initial value into 0x20 and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
    // Each id is the one its setter announces; an unknown id returns false and changes nothing.
    if (196 == variableId) {
      setData((com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData) variable);
    }
    else if (718 == variableId) {
      // Casting to boolean unboxes, so null throws NullPointerException and a non-Boolean object
      // throws ClassCastException.
      setShowable((boolean) variable);
    }
    else if (444 == variableId) {
      setIsUpdating((boolean) variable);
    }
    else if (648 == variableId) {
      setRemoved((boolean) variable);
    }
    else if (213 == variableId) {
      setDevice((com.dorrodor.business.model.accesspoint.Device) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData Data) {
    // Stored without an observer, so changes inside the data object go unseen until setData is
    // called again.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  public void setShowable(boolean Showable) {
    this.mShowable = Showable;
    // Example: calling setData and then setShowable leaves mDirtyFlags at 0x1 | 0x2 = 0x3 until
    // the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(718);
    super.requestRebind();
  }

  public void setIsUpdating(boolean IsUpdating) {
    this.mIsUpdating = IsUpdating;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(444);
    super.requestRebind();
  }

  public void setRemoved(boolean Removed) {
    this.mRemoved = Removed;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(648);
    super.requestRebind();
  }

  public void setDevice(@Nullable com.dorrodor.business.model.accesspoint.Device Device) {
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(213);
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
    com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData data = mData;
    // Example: showable true with removed false gives VISIBLE, and removed true gives GONE even
    // when showable is true.
    boolean showable = mShowable;
    boolean isUpdating = mIsUpdating;
    boolean removed = mRemoved;
    com.dorrodor.business.model.accesspoint.Device device = mDevice;
    // shown only when it applies
    getRoot().setVisibility(showable && !removed ? View.VISIBLE : View.GONE);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): showable
    flag 2 (0x4L): isUpdating
    flag 3 (0x8L): removed
    flag 4 (0x10L): device
    flag 5 (0x20L): null
  flag mapping end*/
  //end
}
