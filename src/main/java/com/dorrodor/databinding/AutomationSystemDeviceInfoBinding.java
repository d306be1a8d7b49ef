/*
 * Declares the typed API for the device info layout. It has public fields for a card container,
 * four header-and-text views, a status tag, and the binding of an included firmware-update
 * notification layout, plus a bindable DeviceInfoViewModel. The concrete subclass supplies
 * setViewModel and the view updates; this class only stores the views given to its constructor and
 * offers factories. Each overload without a component forwards DataBindingUtil's default
 * component. The component-taking forms inflate or bind with the device info layout id through
 * ViewDataBinding.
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

public abstract class AutomationSystemDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView bottomContainer;
    @NonNull
    public final com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding layoutDeviceFirmwareUpdateAvailable;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndTextView manufacture;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndTextView model;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndTextView software;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndTextView uuid;
    @NonNull
    public final com.dorrodor.common.view.components.RoundedTextView viewTag;
    @Bindable
    protected com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel mViewModel;

    /**
     * The subclass must pass the views in this parameter order, matching the fields assigned
     * below.
     */
    protected AutomationSystemDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView bottomContainer
        , com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding layoutDeviceFirmwareUpdateAvailable
        , com.dorrodor.common.view.components.HeaderAndTextView manufacture
        , com.dorrodor.common.view.components.HeaderAndTextView model
        , com.dorrodor.common.view.components.HeaderAndTextView software
        , com.dorrodor.common.view.components.HeaderAndTextView uuid
        , com.dorrodor.common.view.components.RoundedTextView viewTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.layoutDeviceFirmwareUpdateAvailable = layoutDeviceFirmwareUpdateAvailable;
        this.manufacture = manufacture;
        this.model = model;
        this.software = software;
        this.uuid = uuid;
        this.viewTag = viewTag;
    }
    /**
     * Implemented by the concrete subclass, which owns change tracking and view updates for this
     * model.
     */
    public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel viewModel);
    @Nullable
    public com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AutomationSystemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the device info layout under root. With attachToRoot false, the caller must add
        // the returned root view itself.
        return ViewDataBinding.<AutomationSystemDeviceInfoBinding>inflateInternal(inflater, R.layout.automation_system_device_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutomationSystemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the view tree is created detached and gets no layout
        // params from a parent.
        return ViewDataBinding.<AutomationSystemDeviceInfoBinding>inflateInternal(inflater, R.layout.automation_system_device_info, null, false, bindingComponent);
    }
    @NonNull
    public static AutomationSystemDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemDeviceInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated. The cast assumes the view came from the
        // device info layout.
        return (AutomationSystemDeviceInfoBinding)bind(bindingComponent, view, R.layout.automation_system_device_info);
    }
}
