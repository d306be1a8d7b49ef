/*
 * Declares the typed view handles and bindable state for the firmware-update-available
 * notification layout, plus static factories that inflate or bind that layout. The five protected
 * fields hold the last values passed to the abstract setters. The Impl subclass implements each
 * setter to store its value, mark it dirty and schedule a rebind; the getters only return the
 * stored value. inflate builds a fresh view tree from
 * R.layout.notification_access_point_firmware_update_available, while bind wraps a view already
 * inflated from it.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData;
import com.dorrodor.R;
import com.dorrodor.business.model.accesspoint.AccessPoint;
import com.dorrodor.common.view.components.NewFlatButton;

public abstract class NotificationAccessPointFirmwareUpdateAvailableBinding extends ViewDataBinding {
    /**
     * executeBindings in the Impl hides this button when the board or accessory update is
     * mandatory.
     */
    @NonNull
    public final NewFlatButton buttonIgnore;
    /**
     * Root container; its visibility decides whether the notification is shown at all.
     */
    @NonNull
    public final LinearLayout layoutNotificationFirmwareUpdateAccessPoint;
    /**
     * When true, the Impl keeps the notification hidden whatever the other values are.
     */
    @Bindable
    protected boolean mRemoved;
    /**
     * When false, the Impl hides the notification before it looks at any other value.
     */
    @Bindable
    protected boolean mShowable;
    @Bindable
    protected AccessPoint mAccessPoint;
    /**
     * A non-null value hides the notification in the Impl.
     */
    @Bindable
    protected AccessPointFirmwareDownloadUpdateData mData;
    /**
     * When true, the Impl hides the notification.
     */
    @Bindable
    protected boolean mIsUpdating;

    /**
     * _localFieldCount sets how many observable slots the base class keeps; the Impl passes 0.
     */
    protected NotificationAccessPointFirmwareUpdateAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NewFlatButton buttonIgnore, LinearLayout layoutNotificationFirmwareUpdateAccessPoint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonIgnore = buttonIgnore;
        this.layoutNotificationFirmwareUpdateAccessPoint = layoutNotificationFirmwareUpdateAccessPoint;
    }
  public abstract void setRemoved(boolean Removed);
  public boolean getRemoved() {
    return mRemoved;
  }
  public abstract void setShowable(boolean Showable);
  public boolean getShowable() {
    return mShowable;
  }
  public abstract void setAccessPoint(@Nullable AccessPoint AccessPoint);
  @Nullable
  public AccessPoint getAccessPoint() {
    return mAccessPoint;
  }
  public abstract void setData(@Nullable AccessPointFirmwareDownloadUpdateData Data);
  @Nullable
  public AccessPointFirmwareDownloadUpdateData getData() {
    return mData;
  }
  public abstract void setIsUpdating(boolean IsUpdating);
  public boolean getIsUpdating() {
    return mIsUpdating;
  }

    @NonNull
    public static NotificationAccessPointFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding tied to it; root supplies
        // layout parameters and receives the view only when attachToRoot is true.
        return ViewDataBinding.<NotificationAccessPointFirmwareUpdateAvailableBinding>inflateInternal(inflater, R.layout.notification_access_point_firmware_update_available, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationAccessPointFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointFirmwareUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view tree with no parent layout
        // parameters.
        return ViewDataBinding.<NotificationAccessPointFirmwareUpdateAvailableBinding>inflateInternal(inflater, R.layout.notification_access_point_firmware_update_available, null, false, component);
    }
    @NonNull
    public static NotificationAccessPointFirmwareUpdateAvailableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointFirmwareUpdateAvailableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this same layout.
        return (NotificationAccessPointFirmwareUpdateAvailableBinding)bind(component, view, R.layout.notification_access_point_firmware_update_available);
    }
}
