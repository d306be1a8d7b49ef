/*
 * Declares the binding type for the user_white_list_fragment layout, which exposes four views: an
 * empty-state view, the list, its swipe-refresh wrapper and the container. It also holds the
 * bindable WhitelistViewModel. Each static inflate and bind method supplies the default binding
 * component when none is given and passes the layout id to ViewDataBinding, which builds the
 * binding. A subclass provides setViewModel and the binding logic.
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
import com.dorrodor.users.viewmodel.WhitelistViewModel;

public abstract class UserWhiteListFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.LinearLayout viewContainer;
    // variables
    @Bindable
    protected WhitelistViewModel mViewModel;

    /**
     * The subclass locates the views and passes them in, so these final fields are set once and
     * never change.
     */
    protected UserWhiteListFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection,
        androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        android.widget.LinearLayout viewContainer) {
        super(bindingComponent, root, localFieldCount);
        this.emptyCollection = emptyCollection;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewContainer = viewContainer;
    }

    public abstract void setViewModel(@Nullable WhitelistViewModel viewModel);

    @Nullable
    public WhitelistViewModel getViewModel() {
        // Returns the stored model, which is null until a subclass stores one.
        return mViewModel;
    }


    //static binding methods

    public static UserWhiteListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserWhiteListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserWhiteListFragmentBinding)ViewDataBinding.<UserWhiteListFragmentBinding>inflateInternal(inflater, R.layout.user_white_list_fragment, root, attachToRoot, bindingComponent);
    }

    public static UserWhiteListFragmentBinding inflate(@NonNull LayoutInflater  inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserWhiteListFragmentBinding inflate(@NonNull LayoutInflater  inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is detached and gets no layout params from
        // a parent.
        return (UserWhiteListFragmentBinding)ViewDataBinding.<UserWhiteListFragmentBinding>inflateInternal(inflater, R.layout.user_white_list_fragment, null, false, bindingComponent);
    }

    public static UserWhiteListFragmentBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserWhiteListFragmentBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // Binds an already inflated root; the cast assumes it came from user_white_list_fragment.
        return (UserWhiteListFragmentBinding)bind(bindingComponent, root, R.layout.user_white_list_fragment);
    }

}
