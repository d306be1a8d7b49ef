/*
 * Declares the typed binding for the signup_model_select_dialog_view layout. It holds a
 * HeaderAndSpinnerView and a ModelItemViewModel, and leaves setViewModel to a subclass. Static
 * inflate and bind helpers all resolve to that one layout resource, and each short overload fills
 * in the default component before delegating.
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
import com.dorrodor.common.view.components.HeaderAndSpinnerView;
import com.dorrodor.editmodel.ModelItemViewModel;

public abstract class SignupModelSelectDialogViewBinding extends ViewDataBinding {
    @NonNull
    public final HeaderAndSpinnerView viewSpinner;

    @Bindable
    protected ModelItemViewModel mViewModel;

    protected SignupModelSelectDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderAndSpinnerView viewSpinner
    ) {
        // _localFieldCount is the number of observed slots the base class keeps; the subclass
        // passes 1, for the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewSpinner = viewSpinner;
    }
    public abstract void setViewModel(@Nullable ModelItemViewModel viewModel);
    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SignupModelSelectDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, so callers without a custom component
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSelectDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<SignupModelSelectDialogViewBinding>inflateInternal(inflater, R.layout.signup_model_select_dialog_view, root, attachToRoot, component);
    }
    @NonNull
    public static SignupModelSelectDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSelectDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container's layout parameters are applied to the root.
        return ViewDataBinding.<SignupModelSelectDialogViewBinding>inflateInternal(inflater, R.layout.signup_model_select_dialog_view, null, false, component);
    }
    @NonNull
    public static SignupModelSelectDialogViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSelectDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from signup_model_select_dialog_view.
        return (SignupModelSelectDialogViewBinding)bind(component, view, R.layout.signup_model_select_dialog_view);
    }
}
