/*
 * Declares the binding type for the access point popover layout: its exposed views, the bindable
 * view model, and static helpers that create an instance. inflate builds a new view tree from the
 * layout, while bind wraps an existing one. Both return a subtype that implements setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel;
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView;

public abstract class AccessPointPopoverActivityBinding extends ViewDataBinding {
    /**
     * Holds the last model passed to setViewModel and is read back by getViewModel; it is null
     * until set.
     */
    @Bindable
    protected AccessPointDetailsViewModel mViewModel;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * These two fields are bindings of included layouts, exposed so callers can reach the views
     * inside them.
     */
    @NonNull
    public final NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance;
    @NonNull
    public final NotificationAccessPointMissingComponentPicturesBinding layoutAccessPointMissingComponentPictures;
    @NonNull
    public final AccessPointNotReachableWarningView textViewMessageNotReachable;

    /**
     * _localFieldCount is the number of watched fields the subclass tracks.
     */
    protected AccessPointPopoverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameContainer
            , NotificationAccessPointInMaintenanceBinding layoutAccessPointInMaintenance
            , NotificationAccessPointMissingComponentPicturesBinding layoutAccessPointMissingComponentPictures
            , AccessPointNotReachableWarningView textViewMessageNotReachable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.layoutAccessPointInMaintenance = layoutAccessPointInMaintenance;
        this.layoutAccessPointMissingComponentPictures = layoutAccessPointMissingComponentPictures;
        this.textViewMessageNotReachable = textViewMessageNotReachable;
    }

    @NonNull
    public static AccessPointPopoverActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessPointPopoverActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AccessPointPopoverActivityBinding>inflateInternal(inflater, R.layout.access_point_popover_activity, root, attachToRoot,
                component);
    }

    @NonNull
    public static AccessPointPopoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessPointPopoverActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root gets no layout parameters from a container.
        return ViewDataBinding.<AccessPointPopoverActivityBinding>inflateInternal(inflater, R.layout.access_point_popover_activity, null, false,
                component);
    }

    public static AccessPointPopoverActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessPointPopoverActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated access_point_popover_activity layout.
        return (AccessPointPopoverActivityBinding) bind(component, view, R.layout.access_point_popover_activity);
    }

    /**
     * Implemented by the subclass, which also schedules the view update.
     */
    public abstract void setViewModel(@Nullable AccessPointDetailsViewModel ViewModel);

    @Nullable
    public AccessPointDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
