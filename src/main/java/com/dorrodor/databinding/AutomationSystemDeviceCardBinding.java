/*
 * Declares the typed API of the device card binding: two views a caller can reach directly, the
 * bindable view model, and factories that inflate or attach the device card layout. Each inflate
 * and bind overload without a component passes DataBindingUtil's default component to its
 * counterpart, which calls the ViewDataBinding helpers with the device card layout id. The
 * concrete subclass does the view wiring and the value updates.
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

public abstract class AutomationSystemDeviceCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewIconError;
    @NonNull
    public final com.dorrodor.common.view.components.RoundedTextView viewTag;
    /**
     * Stored by the subclass's setViewModel. getViewModel only reads it back, so it is null until
     * a model is set.
     */
    @Bindable
    protected com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel mViewModel;

    protected AutomationSystemDeviceCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewIconError
        , com.dorrodor.common.view.components.RoundedTextView viewTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewIconError = imageViewIconError;
        this.viewTag = viewTag;
    }
    /**
     * The implementation in this package registers the model for change callbacks, marks it dirty
     * and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel viewModel);
    @Nullable
    public com.dorrodor.installer.automationsystems.listview.devices.list.DeviceCardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AutomationSystemDeviceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemDeviceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the device card layout under root. With attachToRoot false, the caller must add
        // the returned root view itself.
        return ViewDataBinding.<AutomationSystemDeviceCardBinding>inflateInternal(inflater, R.layout.automation_system_device_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutomationSystemDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemDeviceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the card is created detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<AutomationSystemDeviceCardBinding>inflateInternal(inflater, R.layout.automation_system_device_card, null, false, bindingComponent);
    }
    @NonNull
    public static AutomationSystemDeviceCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemDeviceCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated. The cast assumes the view came from the
        // device card layout.
        return (AutomationSystemDeviceCardBinding)bind(bindingComponent, view, R.layout.automation_system_device_card);
    }
}
