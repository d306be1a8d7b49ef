/*
 * Declares the binding type for the user_white_list_delete_all layout, exposing its name text view
 * and separator and holding the bindable view model. Each static inflate and bind method fills in
 * the default binding component when none is given and passes the layout id to ViewDataBinding,
 * which returns the binding for that layout. setViewModel is left to a subclass.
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
import com.dorrodor.users.viewmodel.WhitelistUserItemViewModel;

public abstract class UserWhiteListDeleteAllBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dorrodor.common.view.components.SCTextView textViewName;
    @NonNull
    public final View viewSeparator;
    // variables
    @Bindable
    protected WhitelistUserItemViewModel mViewModel;

    /**
     * Subclasses pass in the views they have already located; localFieldCount tells the base class
     * how many observable fields it may register.
     */
    protected UserWhiteListDeleteAllBinding(Object bindingComponent, View root, int localFieldCount, com.dorrodor.common.view.components.SCTextView textViewName,
        View viewSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.textViewName = textViewName;
        this.viewSeparator = viewSeparator;
    }

    public abstract void setViewModel(@Nullable WhitelistUserItemViewModel viewModel);

    @Nullable
    public WhitelistUserItemViewModel getViewModel() {
        // Returns whatever model the subclass last stored, or null if none has been stored.
        return mViewModel;
    }


    //static binding methods

    public static UserWhiteListDeleteAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(), which is null when no
        // default was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserWhiteListDeleteAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserWhiteListDeleteAllBinding)ViewDataBinding.<UserWhiteListDeleteAllBinding>inflateInternal(inflater, R.layout.user_white_list_delete_all, root, attachToRoot, bindingComponent);
    }

    public static UserWhiteListDeleteAllBinding inflate(@NonNull LayoutInflater  inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserWhiteListDeleteAllBinding inflate(@NonNull LayoutInflater  inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is not attached and layout params from a parent are
        // not applied.
        return (UserWhiteListDeleteAllBinding)ViewDataBinding.<UserWhiteListDeleteAllBinding>inflateInternal(inflater, R.layout.user_white_list_delete_all, null, false, bindingComponent);
    }

    public static UserWhiteListDeleteAllBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserWhiteListDeleteAllBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes root was inflated from user_white_list_delete_all.
        return (UserWhiteListDeleteAllBinding)bind(bindingComponent, root, R.layout.user_white_list_delete_all);
    }

}
