/*
 * Abstract binding for the client autocomplete layout: it exposes the autocomplete view and the
 * bindable view model. Its static methods inflate or attach a concrete binding for
 * R.layout.signup_model_auto_completed_view. The generated subclass supplies setViewModel and the
 * label and value updates.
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

public abstract class SignupModelAutoCompletedViewBinding extends ViewDataBinding {

	@NonNull
	public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient;

	/**
	 * Returned by getViewModel and assigned by the subclass's setViewModel, which also registers
	 * it for change notifications.
	 */
	@Bindable
	protected ModelItemViewModel mViewModel;

	/**
	 * The subclass passes the view taken from its mapped bindings; _localFieldCount sets how many
	 * observable slots the base class tracks.
	 */
	protected SignupModelAutoCompletedViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient) {
		super(_bindingComponent, _root, _localFieldCount);
		this.autoCompleteClient = autoCompleteClient;
	}

    public abstract void setViewModel(@Nullable ModelItemViewModel ViewModel);

    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }

	@NonNull
	public static SignupModelAutoCompletedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Defaults the component; root gives layout parameters and, when attachToRoot is true,
		// becomes the parent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static SignupModelAutoCompletedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<SignupModelAutoCompletedViewBinding>inflateInternal(inflater, R.layout.signup_model_auto_completed_view, root, attachToRoot, component);
	}
	@NonNull
	public static SignupModelAutoCompletedViewBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is used, so the inflated root is not attached and gets no layout parameters
		// from a container.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static SignupModelAutoCompletedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<SignupModelAutoCompletedViewBinding>inflateInternal(inflater, R.layout.signup_model_auto_completed_view, null, false, component);
	}

	public static SignupModelAutoCompletedViewBinding bind(@NonNull View view) {
		// Attaches to a view that was already inflated, passing the client layout id so the
		// binding for that layout is built.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static SignupModelAutoCompletedViewBinding bind(@NonNull View view, @Nullable Object component) {
		return (SignupModelAutoCompletedViewBinding)bind(component, view, R.layout.signup_model_auto_completed_view);
	}
}
