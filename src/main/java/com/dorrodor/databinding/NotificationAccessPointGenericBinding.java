/*
 * Declares the six view handles and the bindable AccessPointNotificationCardViewModel for a
 * generic access-point notification card, plus static factories for
 * R.layout.notification_access_point_generic. setViewModel is abstract and left to a subclass,
 * which decides how the view model reaches the badge, icon and text views; getViewModel returns
 * the last stored value. inflate builds a new view tree from the layout and bind wraps one already
 * inflated from it. Calls without a component use DataBindingUtil's default component.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel;

public abstract class NotificationAccessPointGenericBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgFirstBadge;
    @NonNull
    public final ImageView firstBadge;
    @NonNull
    public final ConstraintLayout helpClickable;
    @NonNull
    public final AppCompatImageView imageViewActive;
    @NonNull
    public final SCTextViewNoLineSpacing textViewIdx;
    @NonNull
    public final SCTextViewNoLineSpacing textViewMessage;
    /**
     * Last view model passed to the setter; it may be null.
     */
    @Bindable
    protected AccessPointNotificationCardViewModel mViewModel;

    /**
     * The view arguments are stored in the same order as the fields; _localFieldCount sets the
     * number of observable slots in the base class.
     */
    protected NotificationAccessPointGenericBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgFirstBadge, ImageView firstBadge, ConstraintLayout helpClickable
        , AppCompatImageView imageViewActive, SCTextViewNoLineSpacing textViewIdx, SCTextViewNoLineSpacing textViewMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgFirstBadge = bgFirstBadge;
        this.firstBadge = firstBadge;
        this.helpClickable = helpClickable;
        this.imageViewActive = imageViewActive;
        this.textViewIdx = textViewIdx;
        this.textViewMessage = textViewMessage;
    }
  /**
   * Declared without a body here, so what setting the view model changes on screen depends on the
   * subclass.
   */
  public abstract void setViewModel(@Nullable AccessPointNotificationCardViewModel ViewModel);
  @Nullable
  public AccessPointNotificationCardViewModel getViewModel() {
    return mViewModel;
  }

    @NonNull
    public static NotificationAccessPointGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and receives the inflated view only when attachToRoot is
        // true.
        return ViewDataBinding.<NotificationAccessPointGenericBinding>inflateInternal(inflater, R.layout.notification_access_point_generic, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationAccessPointGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view tree.
        return ViewDataBinding.<NotificationAccessPointGenericBinding>inflateInternal(inflater, R.layout.notification_access_point_generic, null, false, component);
    }
    @NonNull
    public static NotificationAccessPointGenericBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationAccessPointGenericBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the generic notification layout.
        return (NotificationAccessPointGenericBinding)bind(component, view, R.layout.notification_access_point_generic);
    }
}
