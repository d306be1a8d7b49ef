/*
 * Declares the binding type for one item of a post-installation documents list. It holds a single
 * text view and a nullable document string, plus static helpers to inflate the layout or bind an
 * existing view. setDocument is left to a subclass.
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
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class AccessPointPostInstallationFieldDocumentsViewItemBinding extends ViewDataBinding {
    @NonNull
    public final SCTextViewNoLineSpacing textView;
    /**
     * Holds the last value passed to setDocument and is read back by getDocument; it is null until
     * set.
     */
    @Bindable
    protected String mDocument;

    /**
     * _localFieldCount is the number of watched fields the subclass tracks.
     */
    protected AccessPointPostInstallationFieldDocumentsViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SCTextViewNoLineSpacing textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static AccessPointPostInstallationFieldDocumentsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessPointPostInstallationFieldDocumentsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AccessPointPostInstallationFieldDocumentsViewItemBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_documents_view_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static AccessPointPostInstallationFieldDocumentsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessPointPostInstallationFieldDocumentsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root gets no layout parameters from a container.
        return ViewDataBinding.<AccessPointPostInstallationFieldDocumentsViewItemBinding>inflateInternal(inflater, R.layout.access_point_post_installation_field_documents_view_item, null, false,
                component);
    }

    public static AccessPointPostInstallationFieldDocumentsViewItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated
        // access_point_post_installation_field_documents_view_item layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessPointPostInstallationFieldDocumentsViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccessPointPostInstallationFieldDocumentsViewItemBinding) bind(component, view, R.layout.access_point_post_installation_field_documents_view_item);
    }

    /**
     * Implemented by the subclass, which also schedules the view update.
     */
    public abstract void setDocument(@Nullable String Document);

    @Nullable
    public String getDocument() {
        return mDocument;
    }
}
