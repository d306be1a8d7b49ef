/*
 * Declares the view fields and bindable values of the available-firmware card layout and offers
 * static ways to obtain a binding for it. The inflate overloads inflate
 * access_point_available_firmware_card_view through inflateInternal, and bind wraps an already
 * inflated view. The subclass implements the three abstract setters, which store the title, the
 * details and the update-button visibility and schedule a rebind; the getters here only read the
 * stored fields.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.common.view.components.FlatButton;

/**
 * Holds the update and show-more buttons and the content container, plus the last values passed to
 * the setters.
 */
public abstract class AccessPointAvailableFirmwareCardViewBinding extends ViewDataBinding {
    @NonNull
    public final FlatButton buttonShowMore;
    @NonNull
    public final FlatButton buttonUpdate;
    @NonNull
    public final LinearLayoutCompat layoutContent;
    /**
     * Read back by getDetailsLabel; written by the subclass setter, which also marks it dirty.
     */
    @Bindable
    protected String mDetailsLabel;
    /**
     * Shown upper-cased by the subclass, not in the form stored here.
     */
    @Bindable
    protected String mTitleLabel;
    /**
     * Defaults to false until setUpdateButtonVisible is called.
     */
    @Bindable
    protected boolean mUpdateButtonVisible;

    protected AccessPointAvailableFirmwareCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlatButton buttonShowMore, FlatButton buttonUpdate, LinearLayoutCompat layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonShowMore = buttonShowMore;
        this.buttonUpdate = buttonUpdate;
        this.layoutContent = layoutContent;
    }

    public abstract void setDetailsLabel(@Nullable String detailsLabel);

    @Nullable
    public String getDetailsLabel() {
        return mDetailsLabel;
    }

    public abstract void setTitleLabel(@Nullable String titleLabel);

    @Nullable
    public String getTitleLabel() {
        return mTitleLabel;
    }

    public abstract void setUpdateButtonVisible(boolean updateButtonVisible);

    public boolean isUpdateButtonVisible() {
        return mUpdateButtonVisible;
    }

    @NonNull
    public static AccessPointAvailableFirmwareCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointAvailableFirmwareCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the card layout and returns the binding created for it; attachToRoot behaves as
        // for LayoutInflater.
        return ViewDataBinding.<AccessPointAvailableFirmwareCardViewBinding>inflateInternal(inflater, com.dorrodor.R.layout.access_point_available_firmware_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static AccessPointAvailableFirmwareCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointAvailableFirmwareCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to add the root
        // view.
        return ViewDataBinding.<AccessPointAvailableFirmwareCardViewBinding>inflateInternal(inflater, com.dorrodor.R.layout.access_point_available_firmware_card_view, null, false, component);
    }

    public static AccessPointAvailableFirmwareCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessPointAvailableFirmwareCardViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for a view that already holds this layout and casts it to this
        // type.
        return (AccessPointAvailableFirmwareCardViewBinding) bind(component, view, com.dorrodor.R.layout.access_point_available_firmware_card_view);
    }
}
