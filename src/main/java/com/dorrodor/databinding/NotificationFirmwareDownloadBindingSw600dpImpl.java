/*
 * Binds the large-screen firmware-download notification layout. The constructor collects the root
 * and three id-carrying views into an array, passes those three to the parent, and leaves a first
 * rebind pending. Four setters each store a value, set that value's bit in a shared dirty mask
 * under the object's lock, announce the change and request a rebind. executeBindings later takes
 * the mask and clears it. setVariable routes a numeric variable id to the matching setter.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class NotificationFirmwareDownloadBindingSw600dpImpl extends NotificationFirmwareDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the three views
    // land in slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_notification_firmware_download, 1);
    sViewsWithIds.put(R.id.seek_bar, 2);
    sViewsWithIds.put(R.id.text_view_message, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public NotificationFirmwareDownloadBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 4 slots, one for the root plus one for each id listed above,
    // before the private constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NotificationFirmwareDownloadBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields; none of the variables here is registered for
    // change callbacks, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared once the view is in hand, and setRootTag then marks the
    // root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every dirty bit, and narrows the mask to 0x10 so
    // that a first rebind is still pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the bit above the four variable bits (0x1 to 0x8), so hasPendingBindings reports
      // true without marking any single variable as changed.
      mDirtyFlags = 0x10L;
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
    // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id returns
    // false and leaves state untouched. A value of the wrong type throws ClassCastException, and a
    // null for either boolean id throws NullPointerException on unboxing.
    if (358 == variableId) {
      setHideBar((boolean) variable);
    }
    else if (196 == variableId) {
      setData((com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData) variable);
    }
    else if (435 == variableId) {
      setIsPercentageVisible((boolean) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHideBar(boolean HideBar) {
    this.mHideBar = HideBar;
    synchronized(this) {
      // Worked example: after setHideBar and then setData, the mask is 0x1 | 0x2 = 0x3 until
      // executeBindings clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(358);
    super.requestRebind();
  }

  public void setData(@Nullable com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  public void setIsPercentageVisible(boolean IsPercentageVisible) {
    this.mIsPercentageVisible = IsPercentageVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(435);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(831);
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
    // Reading and zeroing the mask in one locked block means a setter that runs during the rebind
    // sets a fresh bit instead of having its bit wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hideBar = mHideBar;
    com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData data = mData;
    boolean isPercentageVisible = mIsPercentageVisible;
    com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel viewModel = mViewModel;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): hideBar
    flag 1 (0x2L): data
    flag 2 (0x4L): isPercentageVisible
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
  flag mapping end*/
  //end
}
