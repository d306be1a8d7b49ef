/*
 * Declares the single text view and five bindable display values of the automation_systems_counter
 * layout, plus static factories that inflate or bind it. Each value sits in a protected field that
 * its getter returns. The setters are abstract, so storing a value and reacting to it is left to a
 * concrete subclass.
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

public abstract class AutomationSystemsCounterBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrodor.common.view.components.SCTextView onlineCount;
    @Bindable
    protected android.graphics.drawable.Drawable mBackground;
    /**
     * A primitive int, so unlike mTitleTextColor it cannot be null and reads as 0 until a value is
     * stored.
     */
    @Bindable
    protected int mBadgeTextColor;
    @Bindable
    protected java.lang.String mCount;
    @Bindable
    protected java.lang.String mCountLabel;
    /**
     * A boxed Integer, so null is a possible value and getTitleTextColor may return it.
     */
    @Bindable
    protected java.lang.Integer mTitleTextColor;

    /**
     * onlineCount is the only view handed over by the subclass. The other display values are held
     * in the bindable fields.
     */
    protected AutomationSystemsCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.dorrodor.common.view.components.SCTextView onlineCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineCount = onlineCount;
    }
    /**
     * Each getter returns its field as it stands: null, or 0 for the badge color, until a value is
     * stored.
     */
    public abstract void setCount(@Nullable java.lang.String Count);
    @Nullable
    public java.lang.String getCount() {
        return mCount;
    }
    public abstract void setBackground(@Nullable android.graphics.drawable.Drawable Background);
    @Nullable
    public android.graphics.drawable.Drawable getBackground() {
        return mBackground;
    }
    public abstract void setBadgeTextColor(int BadgeTextColor);
    public int getBadgeTextColor() {
        return mBadgeTextColor;
    }
    public abstract void setTitleTextColor(@Nullable java.lang.Integer TitleTextColor);
    @Nullable
    public java.lang.Integer getTitleTextColor() {
        return mTitleTextColor;
    }
    public abstract void setCountLabel(@Nullable java.lang.String CountLabel);
    @Nullable
    public java.lang.String getCountLabel() {
        return mCountLabel;
    }
    @NonNull
    public static AutomationSystemsCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemsCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under the given parent and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<AutomationSystemsCounterBinding>inflateInternal(inflater, com.dorrodor.R.layout.automation_systems_counter, root, attachToRoot, component);
    }
    @NonNull
    public static AutomationSystemsCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemsCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is not attached to any view
        // group.
        return ViewDataBinding.<AutomationSystemsCounterBinding>inflateInternal(inflater, com.dorrodor.R.layout.automation_systems_counter, null, false, component);
    }
    public static AutomationSystemsCounterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AutomationSystemsCounterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding machinery which layout the view must come from, and the
        // result is cast to this type.
        return (AutomationSystemsCounterBinding)bind(component, view, com.dorrodor.R.layout.automation_systems_counter);
    }
}
