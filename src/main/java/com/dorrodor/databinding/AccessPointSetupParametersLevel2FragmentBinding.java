/*
 * Declares the view fields and factory methods for the level 2 parameters layout: a tab strip, its
 * container and a pager, plus a bindable view model slot that subclasses fill through
 * setViewModel. The inflate and bind methods all resolve to the same layout resource through
 * ViewDataBinding. They differ only in parent, attach flag and binding component.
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
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel;

public abstract class AccessPointSetupParametersLevel2FragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final android.widget.LinearLayout tabsContainer;
    @NonNull
    public final com.dorrodor.installer.parameters.view.DeactivatedViewPager viewPager;
    /**
     * Protected so the implementing class can assign it; callers read it through getViewModel.
     */
    @Bindable
    protected AccessPointSetupParametersViewModel mViewModel;

    /**
     * The subclass passes in the views it looked up, already cast, together with the count of
     * fields it observes.
     */
    protected AccessPointSetupParametersLevel2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabs
        , android.widget.LinearLayout tabsContainer
        , com.dorrodor.installer.parameters.view.DeactivatedViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.tabsContainer = tabsContainer;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel viewModel);
    @Nullable
    public com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AccessPointSetupParametersLevel2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointSetupParametersLevel2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AccessPointSetupParametersLevel2FragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.access_point_setup_parameters_level_2_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccessPointSetupParametersLevel2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from a container are not
        // applied and the caller must attach the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointSetupParametersLevel2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AccessPointSetupParametersLevel2FragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.access_point_setup_parameters_level_2_fragment, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static AccessPointSetupParametersLevel2FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccessPointSetupParametersLevel2FragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AccessPointSetupParametersLevel2FragmentBinding)bind(bindingComponent, view, R.layout.access_point_setup_parameters_level_2_fragment);
    }
}
