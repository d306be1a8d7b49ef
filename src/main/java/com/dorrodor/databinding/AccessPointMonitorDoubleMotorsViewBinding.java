/*
 * Declares the binding for a layout with two progress images and a separator view. It exposes
 * those views as public fields and holds an AccessPointMonitorViewModel that a subclass assigns
 * through setViewModel. All of the static inflate and bind methods resolve to the same layout
 * resource. The overloads without a binding component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public abstract class AccessPointMonitorDoubleMotorsViewBinding extends ViewDataBinding {
    /**
     * The view references are fixed at construction from the arguments a subclass passes in and
     * are never reassigned.
     */
    @NonNull
    public final AppCompatImageView imageViewProgress1;
    @NonNull
    public final AppCompatImageView imageViewProgress2;
    @NonNull
    public final View viewSeparator;

    /**
     * Marked bindable; getViewModel returns whatever a subclass has stored here, and null until
     * then.
     */
    @Bindable
    protected AccessPointMonitorViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable objects the subclass may
     * register; the view arguments are stored unchanged.
     */
    protected AccessPointMonitorDoubleMotorsViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imageViewProgress1,
        AppCompatImageView imageViewProgress2, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewProgress1 = imageViewProgress1;
        this.imageViewProgress2 = imageViewProgress2;
        this.viewSeparator = viewSeparator;
    }

    public abstract void setViewModel(@Nullable AccessPointMonitorViewModel viewModel);

    @Nullable
    public AccessPointMonitorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AccessPointMonitorDoubleMotorsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorDoubleMotorsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AccessPointMonitorDoubleMotorsViewBinding)ViewDataBinding.<AccessPointMonitorDoubleMotorsViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_double_motors_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccessPointMonitorDoubleMotorsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorDoubleMotorsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AccessPointMonitorDoubleMotorsViewBinding)ViewDataBinding.<AccessPointMonitorDoubleMotorsViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_double_motors_view, null, false, bindingComponent);
    }
    @NonNull
    public static AccessPointMonitorDoubleMotorsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorDoubleMotorsViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AccessPointMonitorDoubleMotorsViewBinding)bind(bindingComponent, view, R.layout.access_point_monitor_double_motors_view);
    }
}
