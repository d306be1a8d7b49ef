/*
 * Declares the binding type for layout signup_model_text_view_phone_number: one
 * HeaderAndEditTextView, a @Bindable mViewModel that a subclass writes through the abstract
 * setViewModel, and static factories. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * inflateInternal or bind with this layout's id and cast the result to this type.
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

public abstract class SignupModelTextViewPhoneNumberBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndEditTextView textViewPhoneNumber;
    @Bindable
    protected ModelItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observation slots the base class keeps; the subclass
     * passes 1, for the view model.
     */
    protected SignupModelTextViewPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrodor.common.view.components.HeaderAndEditTextView textViewPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewPhoneNumber = textViewPhoneNumber;
    }
    public abstract void setViewModel(@Nullable ModelItemViewModel viewModel);
    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SignupModelTextViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelTextViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so this type is tied to
        // signup_model_text_view_phone_number.
        return ViewDataBinding.<SignupModelTextViewPhoneNumberBinding>inflateInternal(inflater, R.layout.signup_model_text_view_phone_number, root, attachToRoot, component);
    }
    @NonNull
    public static SignupModelTextViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelTextViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<SignupModelTextViewPhoneNumberBinding>inflateInternal(inflater, R.layout.signup_model_text_view_phone_number, null, false, component);
    }
    @NonNull
    public static SignupModelTextViewPhoneNumberBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelTextViewPhoneNumberBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated, using this layout's id, and casts the library's
        // result to this type.
        return (SignupModelTextViewPhoneNumberBinding)bind(component, view, R.layout.signup_model_text_view_phone_number);
    }
}
