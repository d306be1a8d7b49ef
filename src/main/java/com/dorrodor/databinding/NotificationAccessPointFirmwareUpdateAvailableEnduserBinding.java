/*
 * Declares the view handle and bindable access point for the end-user variant of the
 * firmware-update-available notification, plus static factories for its layout. setAccessPoint is
 * abstract and left to a subclass to implement; getAccessPoint just returns the last stored value.
 * The inflate overloads build a new view tree from
 * R.layout.notification_access_point_firmware_update_available_enduser, and bind wraps one already
 * inflated from it. Each overload falls back to DataBindingUtil's default component when none is
 * given.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.business.model.accesspoint.AccessPoint;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class NotificationAccessPointFirmwareUpdateAvailableEnduserBinding extends ViewDataBinding {
    @NonNull
    public final SCTextViewNoLineSpacing textViewMessage;
    /**
     * Last access point passed to the setter; it may be null.
     */
    @Bindable
    protected AccessPoint mAccessPoint;

    /**
     * _localFieldCount sets how many observable slots the base class keeps for this binding.
     */
    protected NotificationAccessPointFirmwareUpdateAvailableEnduserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SCTextViewNoLineSpacing textViewMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewMessage = textViewMessage;
    }
  public abstract void setAccessPoint(@Nullable AccessPoint AccessPoint);
  @Nullable
  public AccessPoint getAccessPoint() {
    return mAccessPoint;
  }

    @NonNull
    public static NotificationAccessPointFirmwareUpdateAvailableEnduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointFirmwareUpdateAvailableEnduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and receives the inflated view only when attachToRoot is
        // true.
        return ViewDataBinding.<NotificationAccessPointFirmwareUpdateAvailableEnduserBinding>inflateInternal(inflater, R.layout.notification_access_point_firmware_update_available_enduser, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationAccessPointFirmwareUpdateAvailableEnduserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointFirmwareUpdateAvailableEnduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view tree has no parent and no parent
        // layout parameters.
        return ViewDataBinding.<NotificationAccessPointFirmwareUpdateAvailableEnduserBinding>inflateInternal(inflater, R.layout.notification_access_point_firmware_update_available_enduser, null, false, component);
    }
    @NonNull
    public static NotificationAccessPointFirmwareUpdateAvailableEnduserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointFirmwareUpdateAvailableEnduserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this same layout.
        return (NotificationAccessPointFirmwareUpdateAvailableEnduserBinding)bind(component, view, R.layout.notification_access_point_firmware_update_available_enduser);
    }
}
