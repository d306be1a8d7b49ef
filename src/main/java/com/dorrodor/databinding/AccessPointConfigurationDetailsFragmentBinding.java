/*
 * Declares the binding type for the configuration details layout: one RecyclerView reference, a
 * bindable view model slot and static factories. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those inflate
 * R.layout.access_point_configuration_details_fragment through inflateInternal and cast the
 * result. bind follows the same two-step path for a view that is already inflated. Subclasses
 * implement setViewModel and assign mViewModel.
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
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel;

public abstract class AccessPointConfigurationDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewParameters;

    @Bindable
    protected AccessPointConfigurationDetailsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * implementation passes 1.
     */
    protected AccessPointConfigurationDetailsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewParameters) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewParameters = recyclerViewParameters;
    }
    public abstract void setViewModel(@Nullable AccessPointConfigurationDetailsViewModel viewModel);

    @Nullable
    public AccessPointConfigurationDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AccessPointConfigurationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast assumes the layout's binding is of this type. With attachToRoot false, root is
        // not made the parent of the inflated view.
        return (AccessPointConfigurationDetailsFragmentBinding)inflateInternal(inflater, R.layout.access_point_configuration_details_fragment, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AccessPointConfigurationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the inflated root comes back detached.
        return (AccessPointConfigurationDetailsFragmentBinding)inflateInternal(inflater, R.layout.access_point_configuration_details_fragment, null, false, _bindingComponent);
    }
    @NonNull
    public static AccessPointConfigurationDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationDetailsFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a hierarchy already inflated from this layout instead of inflating a new one.
        return (AccessPointConfigurationDetailsFragmentBinding)bind(_bindingComponent, view, R.layout.access_point_configuration_details_fragment);
    }
}
