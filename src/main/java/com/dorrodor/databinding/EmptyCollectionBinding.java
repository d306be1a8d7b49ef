/*
 * Declares the view references and bindable values for the empty_collection layout, and leaves to
 * a subclass how each value reaches the views. The constructor receives views that have already
 * been found and stores them in public final fields. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding, using the default binding component unless a caller
 * passes one. Each value pairs an abstract setter with a plain getter that reads the protected
 * field the subclass writes.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyCollectionBinding extends ViewDataBinding {

    /**
     * The root container of the layout; it and the views below are set once by the constructor and
     * never reassigned.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat emptyCollectionView;
    public final android.widget.ImageView imageView;
    public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmptyDetails;
    public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmptyTitle;
    /**
     * Twelve plain View references for the top, left, right and bottom positions, each in a
     * centre, before and after variant; they receive no bound values here.
     */
    public final View viewBottomCenter;
    public final View viewBottomCenterAfter;
    public final View viewBottomCenterBefore;
    public final View viewLeftCenter;
    public final View viewLeftCenterAfter;
    public final View viewLeftCenterBefore;
    public final View viewRightCenter;
    public final View viewRightCenterAfter;
    public final View viewRightCenterBefore;
    public final View viewTopCenter;
    public final View viewTopCenterAfter;
    public final View viewTopCenterBefore;

    @Bindable
    protected boolean mCompactMode;
    @Bindable
    protected int mDescriptionVisible;
    @Bindable
    protected int mEmptyDetails;
    @Bindable
    protected int mOtherView;
    @Bindable
    protected int mEmptyVisible;
    @Bindable
    protected int mEmptyTitle;
    @Bindable
    protected int mImage;

    /**
     * The view parameters are positional, so a subclass must pass its array slots in exactly this
     * order; _localFieldCount tells ViewDataBinding how many observable slots to reserve.
     */
    protected EmptyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat emptyCollectionView
        , android.widget.ImageView imageView
        , com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmptyDetails
        , com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmptyTitle
        , View viewBottomCenter
        , View viewBottomCenterAfter
        , View viewBottomCenterBefore
        , View viewLeftCenter
        , View viewLeftCenterAfter
        , View viewLeftCenterBefore
        , View viewRightCenter
        , View viewRightCenterAfter
        , View viewRightCenterBefore
        , View viewTopCenter
        , View viewTopCenterAfter
        , View viewTopCenterBefore
    ) {
        // Stores each view reference as given, so each field holds whatever the subclass cast from
        // its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyCollectionView = emptyCollectionView;
        this.imageView = imageView;
        this.textViewEmptyDetails = textViewEmptyDetails;
        this.textViewEmptyTitle = textViewEmptyTitle;
        this.viewBottomCenter = viewBottomCenter;
        this.viewBottomCenterAfter = viewBottomCenterAfter;
        this.viewBottomCenterBefore = viewBottomCenterBefore;
        this.viewLeftCenter = viewLeftCenter;
        this.viewLeftCenterAfter = viewLeftCenterAfter;
        this.viewLeftCenterBefore = viewLeftCenterBefore;
        this.viewRightCenter = viewRightCenter;
        this.viewRightCenterAfter = viewRightCenterAfter;
        this.viewRightCenterBefore = viewRightCenterBefore;
        this.viewTopCenter = viewTopCenter;
        this.viewTopCenterAfter = viewTopCenterAfter;
        this.viewTopCenterBefore = viewTopCenterBefore;
    }

    /**
     * Each abstract setter is expected to store its value in the matching protected field, which
     * the getter below then returns.
     */
    public abstract void setCompactMode(boolean compactMode);
    public boolean getCompactMode() {
        return mCompactMode;
    }

    public abstract void setDescriptionVisible(int descriptionVisible);
    public int getDescriptionVisible() {
        return mDescriptionVisible;
    }

    public abstract void setEmptyDetails(int emptyDetails);
    public int getEmptyDetails() {
        return mEmptyDetails;
    }

    public abstract void setOtherView(int otherView);
    public int getOtherView() {
        return mOtherView;
    }

    public abstract void setEmptyVisible(int emptyVisible);
    public int getEmptyVisible() {
        return mEmptyVisible;
    }

    public abstract void setEmptyTitle(int emptyTitle);
    public int getEmptyTitle() {
        return mEmptyTitle;
    }

    public abstract void setImage(int image);
    public int getImage() {
        return mImage;
    }

    /**
     * Inflates under the given parent, which supplies layout parameters; attachToRoot decides
     * whether the new view is added to that parent.
     */
    public static EmptyCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the binding component as an untyped Object; the cast assumes the empty_collection
     * layout resolves to an EmptyCollectionBinding.
     */
    @Deprecated
    public static EmptyCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EmptyCollectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dorrodor.R.layout.empty_collection, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static EmptyCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyCollectionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (EmptyCollectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dorrodor.R.layout.empty_collection, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from empty_collection instead of inflating a new one.
     */
    public static EmptyCollectionBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyCollectionBinding bind(View view, Object bindingComponent) {
        return (EmptyCollectionBinding)bind(bindingComponent, view, com.dorrodor.R.layout.empty_collection);
    }
}
