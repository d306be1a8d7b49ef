/*
 * Declares the view references and the view-model property for the
 * automation_system_swipe_items_list layout, along with static factories that inflate or bind that
 * layout and return this typed binding. A concrete subclass supplies setViewModel and the pushing
 * of view-model values into the views. Callers reach the header, list, empty-state view, add
 * button, speed dial and other views through the public final fields once inflate or bind has
 * returned.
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

public abstract class AutomationSystemSwipeItemsListBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrodor.common.view.components.RaisedButton addButton;
    @NonNull
    public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;
    @NonNull
    public final com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout recyclerViewContainer;
    @NonNull
    public final com.leinardi.android.speeddial.SpeedDialView speedDial;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline;
    @NonNull
    public final android.widget.FrameLayout viewHeader;
    /**
     * Holds the view model last stored by setViewModel. getViewModel returns it as is, so it is
     * null until one is set.
     */
    @Bindable
    protected com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel mViewModel;

    /**
     * The subclass hands over views it has already located in the inflated hierarchy.
     * _localFieldCount is the number of objects the binding observes for changes.
     */
    protected AutomationSystemSwipeItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.dorrodor.common.view.components.RaisedButton addButton, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection,
        com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay, androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.RelativeLayout recyclerViewContainer, com.leinardi.android.speeddial.SpeedDialView speedDial,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline, android.widget.FrameLayout viewHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned exactly once here, and since the fields are final the set of views
        // cannot change after construction.
        this.addButton = addButton;
        this.emptyCollection = emptyCollection;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.recyclerViewContainer = recyclerViewContainer;
        this.speedDial = speedDial;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewMessageOffline = textViewMessageOffline;
        this.viewHeader = viewHeader;
    }
    /**
     * The implementation in the same package also registers the model for change notifications and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel viewModel);
    @Nullable
    public com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AutomationSystemSwipeItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component instead of a caller-supplied one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemSwipeItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under the given parent. When attachToRoot is false, the new
        // hierarchy is not added to root.
        return ViewDataBinding.<AutomationSystemSwipeItemsListBinding>inflateInternal(inflater, com.dorrodor.R.layout.automation_system_swipe_items_list, root, attachToRoot, component);
    }
    @NonNull
    public static AutomationSystemSwipeItemsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AutomationSystemSwipeItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is not attached to any
        // view group.
        return ViewDataBinding.<AutomationSystemSwipeItemsListBinding>inflateInternal(inflater, com.dorrodor.R.layout.automation_system_swipe_items_list, null, false, component);
    }
    public static AutomationSystemSwipeItemsListBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AutomationSystemSwipeItemsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding machinery which layout the view must come from, and the
        // result is cast to this type.
        return (AutomationSystemSwipeItemsListBinding)bind(component, view, com.dorrodor.R.layout.automation_system_swipe_items_list);
    }
}
