/*
 * Declares the typed binding for the signup_model_switch_view layout. It keeps the bound
 * ModelItemViewModel but exposes no view field, so the implementing class holds the view
 * privately. The static inflate and bind helpers all point at this layout resource.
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
import com.dorrodor.editmodel.ModelItemViewModel;

public abstract class SignupModelSwitchViewBinding extends ViewDataBinding {

    /**
     * The subclass's setViewModel writes this field and also handles observer registration and
     * dirty marking. Both getViewModel and the switch callback read it.
     */
    @Bindable
    protected ModelItemViewModel mViewModel;

    protected SignupModelSwitchViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views are passed up, because the layout has no view with a public field.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable ModelItemViewModel viewModel);
    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SignupModelSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root provides only layout parameters.
        return ViewDataBinding.<SignupModelSwitchViewBinding>inflateInternal(inflater, R.layout.signup_model_switch_view, root, attachToRoot, component);
    }
    @NonNull
    public static SignupModelSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent.
        return ViewDataBinding.<SignupModelSwitchViewBinding>inflateInternal(inflater, R.layout.signup_model_switch_view, null, false, component);
    }
    @NonNull
    public static SignupModelSwitchViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSwitchViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from signup_model_switch_view.
        return (SignupModelSwitchViewBinding)bind(component, view, R.layout.signup_model_switch_view);
    }
}
