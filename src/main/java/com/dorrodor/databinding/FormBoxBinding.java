/*
 * Declares the binding for the form_box layout. It holds final references to eight views and seven
 * @Bindable values, and offers static factories that inflate the layout or bind an existing view.
 * The constructor only stores the views it is given. The subclass implements the abstract setters
 * and decides how each value reaches the views, while the getters here just return the stored
 * fields.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.FormBoxView;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances come only from the inflate and bind factories or from a subclass constructor, which
 * supply the already located views.
 */
public abstract class FormBoxBinding extends ViewDataBinding {
    @NonNull
    public final RaisedButton buttonNext;
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final FormBoxView formBox;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainer;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final SCTextViewNoLineSpacing textViewHint;
    @NonNull
    public final SCTextViewNoLineSpacing textViewTitle;
    @NonNull
    public final AppCompatImageView viewArrow;
    /**
     * Every bindable field is written only by the subclass setters. It holds the last value set,
     * not what the view currently shows.
     */
    @Bindable
    protected String mHint;
    @Bindable
    protected boolean mIsEnabled;
    @Bindable
    protected View.OnClickListener mOnNextClicked;
    @Bindable
    protected boolean mShowCheck;
    @Bindable
    protected boolean mShowNext;
    @Bindable
    protected boolean mShowRedBorder;
    /**
     * An Android string resource id. The subclass resolves it into the title text through
     * JWLocalizer.
     */
    @Bindable
    protected int mTitleLabelResId;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
     * objects this binding may register.
     */
    protected FormBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RaisedButton buttonNext, ExpandableLayout expandableLayout, FormBoxView formBox,
            androidx.appcompat.widget.LinearLayoutCompat innerFormLayoutContainer, LinearLayout layoutHeader,
            SCTextViewNoLineSpacing textViewHint, SCTextViewNoLineSpacing textViewTitle,
            AppCompatImageView viewArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.expandableLayout = expandableLayout;
        this.formBox = formBox;
        this.innerFormLayoutContainer = innerFormLayoutContainer;
        this.layoutHeader = layoutHeader;
        this.textViewHint = textViewHint;
        this.textViewTitle = textViewTitle;
        this.viewArrow = viewArrow;
    }

    /**
     * Inflates R.layout.form_box under the given parent. It attaches to that parent only when
     * attachToParent is true, and it builds through the supplied binding component.
     */
    @Deprecated
    public static FormBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FormBoxBinding>inflateInternal(inflater, R.layout.form_box, parent, attachToParent, component);
    }

    /**
     * Same as the four-argument form, but uses the app-wide default binding component.
     */
    @NonNull
    public static FormBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view
     * itself.
     */
    @Deprecated
    public static FormBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FormBoxBinding>inflateInternal(inflater, R.layout.form_box, null, false, component);
    }

    @NonNull
    public static FormBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the generic bind for R.layout.form_box and casts the result to this type.
        return (FormBoxBinding)bind(component, view, R.layout.form_box);
    }

    @NonNull
    public static FormBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared abstract so each implementation decides whether a new value marks bindings dirty
     * and schedules a rebind.
     */
    public abstract void setHint(@Nullable String Hint);

    public abstract void setIsEnabled(boolean IsEnabled);

    public abstract void setOnNextClicked(@Nullable View.OnClickListener OnNextClicked);

    public abstract void setShowCheck(boolean ShowCheck);

    public abstract void setShowNext(boolean ShowNext);

    public abstract void setShowRedBorder(boolean ShowRedBorder);

    public abstract void setTitleLabelResId(int TitleLabelResId);

    @Nullable
    public String getHint() {
        return mHint;
    }

    public boolean getIsEnabled() {
        return mIsEnabled;
    }

    @Nullable
    public View.OnClickListener getOnNextClicked() {
        return mOnNextClicked;
    }

    public boolean getShowCheck() {
        return mShowCheck;
    }

    public boolean getShowNext() {
        return mShowNext;
    }

    public boolean getShowRedBorder() {
        return mShowRedBorder;
    }

    public int getTitleLabelResId() {
        return mTitleLabelResId;
    }
}
