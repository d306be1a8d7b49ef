/*
 * Declares the binding for a row layout with an inner LinearLayout and two text views, exposed as
 * public fields. Four bindable values are held here: two nullable Booleans and two Strings. Their
 * setters are abstract, while the getters just return the stored fields. All of the static inflate
 * and bind methods target the same layout. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class AccessPointMonitorInputsOutputsItemViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from views a subclass resolves, and never reassigned.
     */
    @NonNull
    public final LinearLayout layoutInner;
    @NonNull
    public final SCTextViewNoLineSpacing textViewFunction;
    @NonNull
    public final SCTextViewNoLineSpacing textViewName;

    /**
     * Boxed Booleans, so null is a possible value; each getter returns null until a setter stores
     * one.
     */
    @Bindable
    protected java.lang.Boolean mEnabled;
    /**
     * Both Strings are null until their setters run.
     */
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.String mValue;
    @Bindable
    protected java.lang.Boolean mVisibility;

    /**
     * The first three arguments go to the base class; the remaining three are stored unchanged in
     * the public view fields.
     */
    protected AccessPointMonitorInputsOutputsItemViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout layoutInner, SCTextViewNoLineSpacing textViewFunction,
        SCTextViewNoLineSpacing textViewName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInner = layoutInner;
        this.textViewFunction = textViewFunction;
        this.textViewName = textViewName;
    }

    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    @Nullable
    public java.lang.Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setValue(@Nullable java.lang.String value);

    @Nullable
    public java.lang.String getValue() {
        return mValue;
    }

    public abstract void setVisibility(@Nullable java.lang.Boolean visibility);

    @Nullable
    public java.lang.Boolean getVisibility() {
        return mVisibility;
    }

    @NonNull
    public static AccessPointMonitorInputsOutputsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorInputsOutputsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AccessPointMonitorInputsOutputsItemViewBinding)ViewDataBinding.<AccessPointMonitorInputsOutputsItemViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccessPointMonitorInputsOutputsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorInputsOutputsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AccessPointMonitorInputsOutputsItemViewBinding)ViewDataBinding.<AccessPointMonitorInputsOutputsItemViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_item_view, null, false, bindingComponent);
    }
    @NonNull
    public static AccessPointMonitorInputsOutputsItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointMonitorInputsOutputsItemViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AccessPointMonitorInputsOutputsItemViewBinding)bind(bindingComponent, view, R.layout.access_point_monitor_inputs_outputs_item_view);
    }
}
