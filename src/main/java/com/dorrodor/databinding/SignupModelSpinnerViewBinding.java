/*
 * Declares the typed binding for the signup_model_spinner_view layout. It exposes the
 * HeaderAndSpinnerView and holds the bound ModelItemViewModel, while setViewModel is implemented
 * by a subclass. The inflate and bind helpers target this layout only, and the short overloads
 * supply DataBindingUtil's default component.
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

public abstract class SignupModelSpinnerViewBinding extends ViewDataBinding {
    @NonNull
    public final HeaderAndSpinnerView viewSpinner;

    /**
     * Assigned by the subclass's setViewModel, which also registers the observer and marks the
     * binding dirty. getViewModel returns this field unchanged.
     */
    @Bindable
    protected ModelItemViewModel mViewModel;

    protected SignupModelSpinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderAndSpinnerView viewSpinner
    ) {
        // The base class keeps _localFieldCount observed slots; the subclass asks for one.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewSpinner = viewSpinner;
    }
    public abstract void setViewModel(@Nullable ModelItemViewModel viewModel);
    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SignupModelSpinnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSpinnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root contributes only layout parameters and does not receive
        // the view as a child.
        return ViewDataBinding.<SignupModelSpinnerViewBinding>inflateInternal(inflater, R.layout.signup_model_spinner_view, root, attachToRoot, component);
    }
    @NonNull
    public static SignupModelSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSpinnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view, so no layout parameters come from a container.
        return ViewDataBinding.<SignupModelSpinnerViewBinding>inflateInternal(inflater, R.layout.signup_model_spinner_view, null, false, component);
    }
    @NonNull
    public static SignupModelSpinnerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelSpinnerViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from signup_model_spinner_view.
        return (SignupModelSpinnerViewBinding)bind(component, view, R.layout.signup_model_spinner_view);
    }
}
