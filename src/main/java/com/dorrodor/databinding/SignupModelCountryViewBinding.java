/*
 * Abstract binding for the country layout: it exposes the spinner view and the bindable view
 * model. Its static methods inflate or attach a concrete binding for
 * R.layout.signup_model_country_view. The generated subclass supplies setViewModel and the work of
 * pushing model data into the spinner.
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

public abstract class SignupModelCountryViewBinding extends ViewDataBinding {

	@NonNull
	public final com.dorrodor.common.view.components.HeaderAndSpinnerView viewSpinner;

	/**
	 * Returned by getViewModel and assigned by the subclass's setViewModel, which also subscribes
	 * to the model's changes.
	 */
	@Bindable
	protected ModelItemViewModel mViewModel;

	/**
	 * The subclass supplies the spinner view from its mapped bindings; _localFieldCount sets the
	 * number of observable slots kept.
	 */
	protected SignupModelCountryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndSpinnerView viewSpinner) {
		super(_bindingComponent, _root, _localFieldCount);
		this.viewSpinner = viewSpinner;
	}

    public abstract void setViewModel(@Nullable ModelItemViewModel ViewModel);

    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }

	@NonNull
	public static SignupModelCountryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component; root provides layout parameters and, with attachToRoot true,
		// becomes the parent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static SignupModelCountryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<SignupModelCountryViewBinding>inflateInternal(inflater, R.layout.signup_model_country_view, root, attachToRoot, component);
	}
	@NonNull
	public static SignupModelCountryViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root is not attached and gets no layout parameters
		// from a container.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static SignupModelCountryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<SignupModelCountryViewBinding>inflateInternal(inflater, R.layout.signup_model_country_view, null, false, component);
	}

	public static SignupModelCountryViewBinding bind(@NonNull View view) {
		// Binds a view that was already inflated, passing the country layout id so that layout's
		// binding is built.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static SignupModelCountryViewBinding bind(@NonNull View view, @Nullable Object component) {
		return (SignupModelCountryViewBinding)bind(component, view, R.layout.signup_model_country_view);
	}
}
