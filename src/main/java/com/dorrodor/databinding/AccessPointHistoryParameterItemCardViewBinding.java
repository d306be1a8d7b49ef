/*
 * Declares the binding for one access-point history parameter card: it exposes the root CardView
 * and the @Bindable view model field, and its static methods inflate
 * access_point_history_parameter_item_card_view or bind an existing view of it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with this layout id. setViewModel is left to the
 * concrete subclass, which stores the value in mViewModel for getViewModel to return.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointHistoryParameterItemCardViewModel;

public abstract class AccessPointHistoryParameterItemCardViewBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardViewAccessPoint;

    @Bindable
    protected AccessPointHistoryParameterItemCardViewModel mViewModel;

    /**
     * Subclasses pass the view found at the card slot; _localFieldCount tells the base how many
     * observable fields the binding will track.
     */
    protected AccessPointHistoryParameterItemCardViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardViewAccessPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewAccessPoint = cardViewAccessPoint;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated card is not
     * added to it.
     */
    @NonNull
    public static AccessPointHistoryParameterItemCardViewBinding inflate(LayoutInflater inflater,
                                                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointHistoryParameterItemCardViewBinding inflate(LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                                         @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_history_parameter_item_card_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static AccessPointHistoryParameterItemCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointHistoryParameterItemCardViewBinding inflate(LayoutInflater inflater,
                                                                         @Nullable Object component) {
        return ViewDataBinding.<AccessPointHistoryParameterItemCardViewBinding>inflateInternal(inflater, R.layout.access_point_history_parameter_item_card_view, null, false, component);
    }

    public static AccessPointHistoryParameterItemCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessPointHistoryParameterItemCardViewBinding bind(@NonNull View view,
                                                                      @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind yields for this layout id, so the view must
        // be the root of that layout.
        return (AccessPointHistoryParameterItemCardViewBinding)bind(component, view, R.layout.access_point_history_parameter_item_card_view);
    }

    public abstract void setViewModel(
            @Nullable AccessPointHistoryParameterItemCardViewModel viewModel);

    @Nullable
    public AccessPointHistoryParameterItemCardViewModel getViewModel() {
        return mViewModel;
    }
}
