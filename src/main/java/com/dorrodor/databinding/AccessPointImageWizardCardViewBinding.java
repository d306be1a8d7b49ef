/*
 * Declares the binding for the access-point image card of the installer wizard: it exposes the
 * root CardView, the ImagePickerView and the @Bindable view model. Its static inflate and bind
 * methods work on access_point_image_wizard_card_view. Each overload without a component forwards
 * DataBindingUtil's default component to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with that layout id. The concrete subclass implements
 * setViewModel, and getViewModel returns the value it stored.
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
import com.dorrodor.common.view.components.ImagePickerView;
import com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel;

public abstract class AccessPointImageWizardCardViewBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImagePickerView imageView;

    @Bindable
    protected AccessPointImageWizardCardViewModel mViewModel;

    /**
     * Stores the two views the subclass located: the root card and the picker found by its id.
     */
    protected AccessPointImageWizardCardViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardView, ImagePickerView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated card is not
     * added to it.
     */
    @NonNull
    public static AccessPointImageWizardCardViewBinding inflate(LayoutInflater inflater,
                                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointImageWizardCardViewBinding inflate(LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_image_wizard_card_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the returned root view.
     */
    @NonNull
    public static AccessPointImageWizardCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointImageWizardCardViewBinding inflate(LayoutInflater inflater,
                                                                @Nullable Object component) {
        return ViewDataBinding.<AccessPointImageWizardCardViewBinding>inflateInternal(inflater, R.layout.access_point_image_wizard_card_view, null, false, component);
    }

    public static AccessPointImageWizardCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessPointImageWizardCardViewBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // Casts the binding ViewDataBinding.bind returns for this layout id, so the view must be
        // the root of that layout.
        return (AccessPointImageWizardCardViewBinding)bind(component, view, R.layout.access_point_image_wizard_card_view);
    }

    public abstract void setViewModel(
            @Nullable AccessPointImageWizardCardViewModel viewModel);

    @Nullable
    public AccessPointImageWizardCardViewModel getViewModel() {
        return mViewModel;
    }
}
