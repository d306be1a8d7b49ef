/*
 * Declares the binding type for a post-installation date field layout, with one
 * HeaderAndDateTimeView and a bindable AccessPointPostInstallationField. Static helpers inflate
 * the layout or bind an existing view. The subclass implements setViewModel.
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
import com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField;
import com.dorrodor.common.view.components.HeaderAndDateTimeView;

public abstract class AccessPointPostInstallationFieldDateViewBinding extends ViewDataBinding {
    @NonNull
    public final HeaderAndDateTimeView headerDateTimeView;
    /**
     * Holds the last field passed to setViewModel; it is null until set.
     */
    @Bindable
    protected AccessPointPostInstallationField mViewModel;

    /**
     * _localFieldCount is the number of watched fields the subclass tracks.
     */
    protected AccessPointPostInstallationFieldDateViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderAndDateTimeView headerDateTimeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDateTimeView = headerDateTimeView;
    }

    @NonNull
    public static AccessPointPostInstallationFieldDateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessPointPostInstallationFieldDateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AccessPointPostInstallationFieldDateViewBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_date_view, root, attachToRoot,
                component);
    }

    @NonNull
    public static AccessPointPostInstallationFieldDateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessPointPostInstallationFieldDateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AccessPointPostInstallationFieldDateViewBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_date_view, null, false,
                component);
    }

    public static AccessPointPostInstallationFieldDateViewBinding bind(@NonNull View view) {
        // The view must be the root of an inflated access_point_post_installation_field_date_view
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessPointPostInstallationFieldDateViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccessPointPostInstallationFieldDateViewBinding) bind(component, view, R.layout.access_point_post_installation_field_date_view);
    }

    /**
     * Implemented by the subclass, which also schedules the view update.
     */
    public abstract void setViewModel(@Nullable AccessPointPostInstallationField ViewModel);

    @Nullable
    public AccessPointPostInstallationField getViewModel() {
        return mViewModel;
    }
}
