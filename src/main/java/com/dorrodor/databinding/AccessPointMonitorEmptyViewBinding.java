/*
 * Declares the binding for an empty-state layout driven by three bindable values: a title resource
 * id, a details resource id and a nullable visibility flag. The setters are abstract and the
 * getters only return the stored fields. What the getters report therefore comes from a subclass's
 * setters. All of the static inflate and bind methods target the same layout.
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

public abstract class AccessPointMonitorEmptyViewBinding extends ViewDataBinding {
    /**
     * Resource ids are plain ints and read 0 until a setter stores a value.
     */
    @Bindable
    protected int mDetailsResId;
    @Bindable
    protected int mTitleResId;
    /**
     * Boxed so it can be null; getVisible returns null until a setter stores a value.
     */
    @Bindable
    protected java.lang.Boolean mVisible;

    protected AccessPointMonitorEmptyViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDetailsResId(int detailsResId);

    public int getDetailsResId() {
        return mDetailsResId;
    }

    public abstract void setTitleResId(int titleResId);

    public int getTitleResId() {
        return mTitleResId;
    }

    public abstract void setVisible(@Nullable java.lang.Boolean visible);

    @Nullable
    public java.lang.Boolean getVisible() {
        return mVisible;
    }

    @NonNull
    public static AccessPointMonitorEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AccessPointMonitorEmptyViewBinding)ViewDataBinding.<AccessPointMonitorEmptyViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_empty_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccessPointMonitorEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AccessPointMonitorEmptyViewBinding)ViewDataBinding.<AccessPointMonitorEmptyViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_empty_view, null, false, bindingComponent);
    }
    @NonNull
    public static AccessPointMonitorEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorEmptyViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AccessPointMonitorEmptyViewBinding)bind(bindingComponent, view, R.layout.access_point_monitor_empty_view);
    }
}
