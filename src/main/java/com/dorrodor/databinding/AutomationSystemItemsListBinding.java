/*
 * Declares the typed API for the items list layout: a RecyclerView, the binding of an included
 * empty-list holder layout, and a bindable ListViewModel that the subclass's setViewModel stores.
 * Overloads without a component pass DataBindingUtil's default component on. The others inflate or
 * bind the items list layout through ViewDataBinding, and the concrete subclass does the view
 * wiring.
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

public abstract class AutomationSystemItemsListBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrodor.databinding.EmptyListHolderBinding emptyCollection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.dorrodor.installer.automationsystems.listview.common.list.ListViewModel mViewModel;

    protected AutomationSystemItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrodor.databinding.EmptyListHolderBinding emptyCollection
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyCollection = emptyCollection;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.common.list.ListViewModel viewModel);
    @Nullable
    public com.dorrodor.installer.automationsystems.listview.common.list.ListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AutomationSystemItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the items list layout under root. With attachToRoot false, the caller must add
        // the returned root view itself.
        return ViewDataBinding.<AutomationSystemItemsListBinding>inflateInternal(inflater, R.layout.automation_system_items_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutomationSystemItemsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the list is created detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<AutomationSystemItemsListBinding>inflateInternal(inflater, R.layout.automation_system_items_list, null, false, bindingComponent);
    }
    @NonNull
    public static AutomationSystemItemsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemItemsListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated. The cast assumes the view came from the
        // items list layout.
        return (AutomationSystemItemsListBinding)bind(bindingComponent, view, R.layout.automation_system_items_list);
    }
}
