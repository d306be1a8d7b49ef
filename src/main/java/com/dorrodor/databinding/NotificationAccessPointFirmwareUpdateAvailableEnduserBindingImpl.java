/*
 * Shows or hides the end-user firmware update notification based on an AccessPoint. The
 * constructor maps the root LinearLayout and the message text view, then invalidateAll sets the
 * full-rebind flag and schedules a rebind. setAccessPoint, called directly or through setVariable
 * with id 2, stores the access point, sets bit 0x1 and schedules a rebind. It does not register
 * for change callbacks, so a change inside the access point is shown only after the next set or
 * invalidate. executeBindings recomputes the root's visibility on every pass.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class NotificationAccessPointFirmwareUpdateAvailableEnduserBindingImpl extends NotificationAccessPointFirmwareUpdateAvailableEnduserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The message view goes to slot 1 and the root to slot 0, so the mapped array has size 2.
    sViewsWithIds.put(R.id.text_view_message, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public NotificationAccessPointFirmwareUpdateAvailableEnduserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private NotificationAccessPointFirmwareUpdateAvailableEnduserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields: the access point is never registered, so onFieldChange handles
    // no id.
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; setAccessPoint adds bit 0x1.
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
    // Id 2 is the one setAccessPoint reports through notifyPropertyChanged; any other id returns
    // false.
    if (2 == variableId) {
      setAccessPoint((com.dorrodor.business.model.accesspoint.AccessPoint) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAccessPoint(@Nullable com.dorrodor.business.model.accesspoint.AccessPoint AccessPoint) {
    // Stored as given, null included; a null access point makes the next pass hide the
    // notification.
    this.mAccessPoint = AccessPoint;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of variable 2, then schedules the pass that recomputes visibility.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With nothing registered, no field change can arrive here, so the method returns false and
    // never causes a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared under the lock; the visibility below is computed without checking
      // them.
      mDirtyFlags = 0;
    }
    // A null access point, or isNewFirmwareAvailableForAccessPoint returning false, gives GONE;
    // only true gives VISIBLE.
    com.dorrodor.business.model.accesspoint.AccessPoint accessPoint = mAccessPoint;
    // shown only when it applies
    getRoot().setVisibility(accessPoint != null && accessPoint.isNewFirmwareAvailableForAccessPoint() ? View.VISIBLE : View.GONE);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): accessPoint
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
