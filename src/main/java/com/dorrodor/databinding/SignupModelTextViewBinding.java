/*
 * Declares the typed binding for the signup_model_text_view layout. It exposes a
 * HeaderAndEditTextView as editText and holds the bound ModelItemViewModel, and leaves
 * setViewModel to a subclass. The inflate and bind helpers all target this layout, and the short
 * overloads supply DataBindingUtil's default component.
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
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.editmodel.ModelItemViewModel;

public abstract class SignupModelTextViewBinding extends ViewDataBinding {
    @NonNull
    public final HeaderAndEditTextView editText;

    /**
     * Assigned through the subclass's setViewModel; getViewModel returns it as stored.
     */
    @Bindable
    protected ModelItemViewModel mViewModel;

    protected SignupModelTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderAndEditTextView editText
    ) {
        // _localFieldCount tells the base class how many observed slots to keep.
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here, and final afterwards, so editText always refers to the view handed in by
        // the subclass.
        this.editText = editText;
    }
    public abstract void setViewModel(@Nullable ModelItemViewModel viewModel);
    @Nullable
    public ModelItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SignupModelTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the view is not added
        // as its child.
        return ViewDataBinding.<SignupModelTextViewBinding>inflateInternal(inflater, R.layout.signup_model_text_view, root, attachToRoot, component);
    }
    @NonNull
    public static SignupModelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container's layout parameters apply.
        return ViewDataBinding.<SignupModelTextViewBinding>inflateInternal(inflater, R.layout.signup_model_text_view, null, false, component);
    }
    @NonNull
    public static SignupModelTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignupModelTextViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from signup_model_text_view.
        return (SignupModelTextViewBinding)bind(component, view, R.layout.signup_model_text_view);
    }
}
