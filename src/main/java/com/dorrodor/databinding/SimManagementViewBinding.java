/*
 * Declares the binding type for layout sim_management_view: a RaisedButton field buttonRenewSim, a
 * @Bindable SimManagementViewModel in mViewModel that a subclass writes through the abstract
 * setViewModel, and static factories. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those inflate or
 * bind with this layout's id and return the result as this type.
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

public abstract class SimManagementViewBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrodor.common.view.components.RaisedButton buttonRenewSim;
    @Bindable
    protected com.dorrodor.networksetup.viewmodel.SimManagementViewModel mViewModel;

    /**
     * _localFieldCount is handed to the base class to size its observation slots.
     */
    protected SimManagementViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrodor.common.view.components.RaisedButton buttonRenewSim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRenewSim = buttonRenewSim;
    }
    public abstract void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.SimManagementViewModel viewModel);
    @Nullable
    public com.dorrodor.networksetup.viewmodel.SimManagementViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SimManagementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SimManagementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses this layout's id, so only sim_management_view is inflated here.
        return ViewDataBinding.<SimManagementViewBinding>inflateInternal(inflater, R.layout.sim_management_view, root, attachToRoot, component);
    }
    @NonNull
    public static SimManagementViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SimManagementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the root view.
        return ViewDataBinding.<SimManagementViewBinding>inflateInternal(inflater, R.layout.sim_management_view, null, false, component);
    }
    @NonNull
    public static SimManagementViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SimManagementViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the library's binding for an existing view of this layout to this type.
        return (SimManagementViewBinding)bind(component, view, R.layout.sim_management_view);
    }
}
