/*
 * Declares the binding type for layout signup_model_vat_number_view: a HeaderAndVatNumberView
 * named editText, a @Bindable mViewModel of type ModelItemViewModel, and static factories. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those inflate or bind with this layout's id and return the result as this
 * type. A subclass must implement setViewModel to store the model and schedule binding.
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

public abstract class SignupModelVatNumberViewBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndVatNumberView editText;
    @Bindable
    protected com.dorrodor.editmodel.ModelItemViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's observation slots; the subclass passes 1.
     */
    protected SignupModelVatNumberViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrodor.common.view.components.HeaderAndVatNumberView editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
    public abstract void setViewModel(@Nullable com.dorrodor.editmodel.ModelItemViewModel viewModel);
    @Nullable
    public com.dorrodor.editmodel.ModelItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SignupModelVatNumberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelVatNumberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id makes this factory produce only signup_model_vat_number_view.
        return ViewDataBinding.<SignupModelVatNumberViewBinding>inflateInternal(inflater, R.layout.signup_model_vat_number_view, root, attachToRoot, component);
    }
    @NonNull
    public static SignupModelVatNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelVatNumberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached: the caller places the returned root view.
        return ViewDataBinding.<SignupModelVatNumberViewBinding>inflateInternal(inflater, R.layout.signup_model_vat_number_view, null, false, component);
    }
    @NonNull
    public static SignupModelVatNumberViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelVatNumberViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the library's binding for an inflated view of this layout to this type.
        return (SignupModelVatNumberViewBinding)bind(component, view, R.layout.signup_model_vat_number_view);
    }
}
