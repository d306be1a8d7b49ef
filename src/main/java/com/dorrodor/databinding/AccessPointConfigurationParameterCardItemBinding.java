/*
 * Holds references to three views of a parameter card item layout, a container and two text views,
 * plus a bindable card view model slot. Static inflate and bind methods create or attach the
 * binding for R.layout.access_point_configuration_parameter_card_item. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work and cast the result. Subclasses implement setViewModel and assign mViewModel.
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
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel;

public abstract class AccessPointConfigurationParameterCardItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutContent;
    @NonNull
    public final com.dorrodor.common.view.components.SCTextView textViewName;
    @NonNull
    public final com.dorrodor.common.view.components.SCTextView textViewValue;

    @Bindable
    protected AccessPointConfigurationCardViewModel mViewModel;

    /**
     * Views must be passed in the declared order. The two SCTextView parameters share a type, so
     * swapping them still compiles but swaps the name and value fields.
     */
    protected AccessPointConfigurationParameterCardItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat layoutContent, com.dorrodor.common.view.components.SCTextView textViewName, com.dorrodor.common.view.components.SCTextView textViewValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.textViewName = textViewName;
        this.textViewValue = textViewValue;
    }
    public abstract void setViewModel(@Nullable AccessPointConfigurationCardViewModel viewModel);

    @Nullable
    public AccessPointConfigurationCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AccessPointConfigurationParameterCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationParameterCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast assumes this layout's binding is of this type. With attachToRoot false, root is
        // not made the parent of the inflated view.
        return (AccessPointConfigurationParameterCardItemBinding)inflateInternal(inflater, R.layout.access_point_configuration_parameter_card_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AccessPointConfigurationParameterCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationParameterCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Uses a null parent and false, so the card root comes back detached.
        return (AccessPointConfigurationParameterCardItemBinding)inflateInternal(inflater, R.layout.access_point_configuration_parameter_card_item, null, false, _bindingComponent);
    }
    @NonNull
    public static AccessPointConfigurationParameterCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationParameterCardItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from the card item layout rather than inflating a new one.
        return (AccessPointConfigurationParameterCardItemBinding)bind(_bindingComponent, view, R.layout.access_point_configuration_parameter_card_item);
    }
}
