/*
 * Decides whether the firmware-update-available notification and its ignore button are visible,
 * from five plain bindable values that are not observed for changes. Each setter stores its value,
 * sets its own bit (removed 0x1, showable 0x2, accessPoint 0x4, data 0x8, isUpdating 0x10) and
 * schedules a rebind; invalidateAll sets 0x20. executeBindings copies and clears those bits, then
 * evaluates a chain of short-circuit conditions. In its local copy it sets extra bits that record
 * each branch taken, so later reads happen only when earlier tests passed.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData;
import com.dorrodor.business.model.accesspoint.AccessPoint;
import com.dorrodor.common.view.components.NewFlatButton;

public class NotificationAccessPointFirmwareUpdateAvailableBindingImpl extends NotificationAccessPointFirmwareUpdateAvailableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so a pending rebind is reported from the start; the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public NotificationAccessPointFirmwareUpdateAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the LinearLayout root and index 1 the ignore
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationAccessPointFirmwareUpdateAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because none of the five values is observed.
        super(bindingComponent, root, 0
            , (NewFlatButton) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.buttonIgnore.setTag(null);
        this.layoutNotificationFirmwareUpdateAccessPoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside both masks, 0x24 and 0x3f, so a full invalidation recomputes
                // both views.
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
        // The boolean casts unbox the argument, so passing null for removed, showable or
        // isUpdating throws NullPointerException.
        boolean variableSet = true;
            // removed
            if (648 == variableId) {
                setRemoved((boolean) variable);
            }
            // showable
            else if (718 == variableId) {
                setShowable((boolean) variable);
            }
            // accessPoint
            else if (2 == variableId) {
                setAccessPoint((com.dorrodor.business.model.accesspoint.AccessPoint) variable);
            }
            // data
            else if (196 == variableId) {
                setData((com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData) variable);
            }
            // isUpdating
            else if (444 == variableId) {
                setIsUpdating((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setRemoved(boolean Removed) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // property listeners, then schedule the rebind.
        this.mRemoved = Removed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(648);
        super.requestRebind();
    }
    public void setShowable(boolean Showable) {
        this.mShowable = Showable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(718);
        super.requestRebind();
    }
    public void setAccessPoint(@Nullable com.dorrodor.business.model.accesspoint.AccessPoint AccessPoint) {
        this.mAccessPoint = AccessPoint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setData(@Nullable com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    public void setIsUpdating(boolean IsUpdating) {
        this.mIsUpdating = IsUpdating;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, no field change ever marks this binding dirty; changes inside
        // accessPoint or data appear only after their setter is called again or after
        // invalidateAll.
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
        // Each value is read once here, so every later test in this pass uses the same copies.
        boolean removed = mRemoved;
        boolean showable = mShowable;
        AccessPoint accessPoint = mAccessPoint;
        AccessPointFirmwareDownloadUpdateData data = mData;
        boolean isUpdating = mIsUpdating;
        boolean accessPointNewFirmwareBoardMandatory = false;
        boolean accessPointNewFirmwareAccessoryMandatory = false;
        boolean showableAndNotUpdating = false;
        boolean showableAndNotUpdatingAndNoData = false;
        boolean newFirmwareAvailableAndNoPendingData = false;
        boolean notificationShown = false;
        int buttonIgnoreVisibility = 0;
        int notificationVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x80000 marks a showable notification, so !isUpdating is evaluated only in that
                // case.
                if(showable) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }
        // 0x24 means accessPoint changed or a full invalidation; only then is the board flag
        // re-read, and a null access point leaves both mandatory flags false.
        if ((dirtyFlags & 0x24L) != 0) {

                if (accessPoint != null) {
                    // read accessPoint.newFirmwareBoardMandatory
                    accessPointNewFirmwareBoardMandatory = accessPoint.getNewFirmwareBoardMandatory();
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(accessPointNewFirmwareBoardMandatory) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        // 0x1000 marks the board update as not mandatory, so the accessory flag is
                        // read only then, like the right side of a short-circuit OR.
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (accessPoint != null) {
                    // read accessPoint.newFirmwareAccessoryMandatory
                    accessPointNewFirmwareAccessoryMandatory = accessPoint.getNewFirmwareAccessoryMandatory();
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                    // read !isUpdating
                    showableAndNotUpdating = !isUpdating;
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // Forcing the accessory flag true when the board is mandatory turns it into board
                // OR accessory. Example: board false and accessory true gives GONE; both false
                // gives VISIBLE.
                if (accessPointNewFirmwareBoardMandatory) {
                    accessPointNewFirmwareAccessoryMandatory = true;
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(accessPointNewFirmwareAccessoryMandatory) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                    // a mandatory board or accessory update cannot be ignored
                    buttonIgnoreVisibility = ((accessPointNewFirmwareAccessoryMandatory) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                    // read showable ? !isUpdating : false
                    showableAndNotUpdating = ((showable) ? (showableAndNotUpdating) : (false));
                if((dirtyFlags & 0x3fL) != 0) {
                    if(showableAndNotUpdating) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // data == null is tested only after showable and not-updating have both passed.
        if ((dirtyFlags & 0x8000L) != 0) {

                    // read data == null
                    showableAndNotUpdatingAndNoData = data == null;
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                    showableAndNotUpdatingAndNoData = ((showableAndNotUpdating) ? (showableAndNotUpdatingAndNoData) : (false));
                if((dirtyFlags & 0x3fL) != 0) {
                    if(showableAndNotUpdatingAndNoData) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // New firmware is read only when every earlier test passed and the access point is
                // non-null; otherwise the result stays false.
                if (accessPoint != null) {
                    // read accessPoint.newFirmwareAvailableForAccessPoint
                    newFirmwareAvailableAndNoPendingData = accessPoint.isNewFirmwareAvailableForAccessPoint();
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                    newFirmwareAvailableAndNoPendingData = ((showableAndNotUpdatingAndNoData) ? (newFirmwareAvailableAndNoPendingData) : (false));
                if((dirtyFlags & 0x3fL) != 0) {
                    if(newFirmwareAvailableAndNoPendingData) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // removed is consulted last, only when every other condition already holds.
        if ((dirtyFlags & 0x20000L) != 0) {

                    // read !removed
                    notificationShown = !removed;
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                    notificationShown = ((newFirmwareAvailableAndNoPendingData) ? (notificationShown) : (false));
                if((dirtyFlags & 0x3fL) != 0) {
                    if(notificationShown) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // Example: showable true, isUpdating false, data null, new firmware available
                    // and removed false gives VISIBLE; flipping any one of these, such as a
                    // non-null data, gives GONE.
                    notificationVisibility = ((notificationShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The button is written only when accessPoint changed or on a full invalidation, since its
        // visibility depends on nothing else.
        if ((dirtyFlags & 0x24L) != 0) {
            this.buttonIgnore.setVisibility(buttonIgnoreVisibility);
        }
        // The container is rewritten on any dirty bit, because its visibility depends on all five
        // values.
        if ((dirtyFlags & 0x3fL) != 0) {
            this.layoutNotificationFirmwareUpdateAccessPoint.setVisibility(notificationVisibility);
        }
    }
}
