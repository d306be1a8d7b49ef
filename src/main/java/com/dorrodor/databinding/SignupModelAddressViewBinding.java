/*
 * Abstract binding for the address layout: it holds the single autocomplete view and the bindable
 * view model. Its static methods inflate or attach a concrete binding for
 * R.layout.signup_model_address_view, while the subclass supplies setViewModel and the work of
 * pushing data into the view.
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

public abstract class SignupModelAddressViewBinding extends ViewDataBinding {

	@NonNull
	public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress;

	/**
	 * Returned by getViewModel and assigned by the subclass's setViewModel, which also subscribes
	 * to its change notifications.
	 */
	@Bindable
	protected ModelItemViewModel mViewModel;

	/**
	 * The subclass passes in the view it found in the mapped bindings; _localFieldCount tells the
	 * base class how many observable slots to keep.
	 */
	protected SignupModelAddressViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress) {
		super(_bindingComponent, _root, _localFieldCount);
		this.autoCompleteAddress = autoCompleteAddress;
	}

    public abstract void setViewModel(@Nullable ModelItemViewModel ViewModel);

    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }

	@NonNull
	public static SignupModelAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component; root supplies layout parameters and, with attachToRoot true,
		// becomes the parent of the inflated layout.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static SignupModelAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<SignupModelAddressViewBinding>inflateInternal(inflater, R.layout.signup_model_address_view, root, attachToRoot, component);
	}
	@NonNull
	public static SignupModelAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the result is neither attached nor given a container's
		// layout parameters.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static SignupModelAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<SignupModelAddressViewBinding>inflateInternal(inflater, R.layout.signup_model_address_view, null, false, component);
	}

	public static SignupModelAddressViewBinding bind(@NonNull View view) {
		// Wraps a view that was already inflated, passing the address layout id so the binding for
		// that layout is built.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static SignupModelAddressViewBinding bind(@NonNull View view, @Nullable Object component) {
		return (SignupModelAddressViewBinding)bind(component, view, R.layout.signup_model_address_view);
	}
}
