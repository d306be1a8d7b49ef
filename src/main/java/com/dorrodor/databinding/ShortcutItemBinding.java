/*
 * Defines the abstract data-binding contract for the shortcut_item layout: seven bindable fields
 * with plain getters, abstract setters for subclasses to implement, and static factories. Each
 * factory either inflates R.layout.shortcut_item or binds an existing view, then casts the result
 * to this type. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one, so both paths end in the same ViewDataBinding call.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public abstract class ShortcutItemBinding extends ViewDataBinding {

    // Fields
    @Bindable
    protected boolean mApplyTint;

    @Bindable
    protected int mBackgroundColor;

    @Bindable
    protected Drawable mIcon;

    @Bindable
    protected boolean mLightMode;

    @Bindable
    protected View.OnClickListener mOnClick;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected String mTitle;

    /**
     * localFieldCount sizes ViewDataBinding's table of observed fields; both subclasses pass 0.
     */
    protected ShortcutItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ShortcutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortcutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast holds only when
        // that layout yields a ShortcutItemBinding subclass.
        return (ShortcutItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shortcut_item, root, attachToRoot, bindingComponent);
    }

    public static ShortcutItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortcutItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the root's parent layout params are not applied
        // and the view stays unattached.
        return (ShortcutItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shortcut_item, null, false, bindingComponent);
    }

    public static ShortcutItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortcutItemBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from shortcut_item.
        return (ShortcutItemBinding) bind(bindingComponent, view, R.layout.shortcut_item);
    }

    public boolean getApplyTint() {
        return mApplyTint;
    }

    /**
     * Subclasses store the value, mark it dirty and schedule a rebind; getters just read the
     * stored field.
     */
    public abstract void setApplyTint(boolean applyTint);

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public abstract void setBackgroundColor(int backgroundColor);

    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setIcon(Drawable icon);

    public boolean getLightMode() {
        return mLightMode;
    }

    public abstract void setLightMode(boolean lightMode);

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setOnClick(View.OnClickListener onClick);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setSubtitle(String subtitle);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String title);
}
