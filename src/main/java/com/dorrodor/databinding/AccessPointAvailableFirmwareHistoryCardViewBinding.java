/*
 * Declares the view fields and bindable values of the firmware-history card layout and offers
 * static ways to obtain a binding for it. The inflate overloads inflate
 * access_point_available_firmware_history_card_view through inflateInternal, and bind wraps an
 * already inflated view. The subclass implements the four abstract setters; the getters here
 * return whatever was last stored.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.common.view.components.FlatButton;

/**
 * Exposes the install button and the card root, plus the last button label, description, title and
 * version passed in.
 */
public abstract class AccessPointAvailableFirmwareHistoryCardViewBinding extends ViewDataBinding {
    @NonNull
    public final FlatButton buttonInstall;
    @NonNull
    public final CardView cardViewAccessPoint;
    /**
     * Returned by getButtonLabel; the subclass setter stores it without marking anything dirty.
     */
    @Bindable
    protected String mButtonLabel;
    @Bindable
    protected String mDescription;
    /**
     * A null title makes the subclass hide the title view.
     */
    @Bindable
    protected String mTitle;
    /**
     * Read back by getVersion and shown as is by the subclass.
     */
    @Bindable
    protected String mVersion;

    protected AccessPointAvailableFirmwareHistoryCardViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FlatButton buttonInstall, CardView cardViewAccessPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInstall = buttonInstall;
        this.cardViewAccessPoint = cardViewAccessPoint;
    }

    public abstract void setButtonLabel(@Nullable String buttonLabel);

    @Nullable
    public String getButtonLabel() {
        return mButtonLabel;
    }

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setVersion(@Nullable String version);

    @Nullable
    public String getVersion() {
        return mVersion;
    }

    @NonNull
    public static AccessPointAvailableFirmwareHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointAvailableFirmwareHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the history card layout and returns its binding; attachToRoot behaves as for
        // LayoutInflater.
        return ViewDataBinding.<AccessPointAvailableFirmwareHistoryCardViewBinding>inflateInternal(inflater, com.dorrodor.R.layout.access_point_available_firmware_history_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static AccessPointAvailableFirmwareHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointAvailableFirmwareHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach the root view.
        return ViewDataBinding.<AccessPointAvailableFirmwareHistoryCardViewBinding>inflateInternal(inflater, com.dorrodor.R.layout.access_point_available_firmware_history_card_view, null, false, component);
    }

    public static AccessPointAvailableFirmwareHistoryCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessPointAvailableFirmwareHistoryCardViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (AccessPointAvailableFirmwareHistoryCardViewBinding) bind(component, view, com.dorrodor.R.layout.access_point_available_firmware_history_card_view);
    }
}
