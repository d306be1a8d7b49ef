/*
 * Declares the binding type for the access_point_notification_card_view layout. It exposes the
 * card view and holds a nullable AccessPointNotificationCardViewModel, which a subclass stores
 * through setViewModel. Static inflate and bind methods resolve the concrete binding through
 * DataBindingUtil's default component.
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

/**
 * Binding for access_point_notification_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointNotificationCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardViewAccessPoint;

  /**
   * Bindable, so notifyPropertyChanged for this variable reaches listeners on the binding; it
   * stays null until setViewModel is called.
   */
  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel mViewModel;

  /**
   * The card view is passed in already found in the inflated tree and kept as a final field.
   */
  protected AccessPointNotificationCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardViewAccessPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAccessPoint = cardViewAccessPoint;
  }

  /**
   * Abstract so the concrete class can mark its dirty bit and request a rebind whenever the view
   * model is replaced.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel getViewModel() {
    // Returns whatever was last set, which can be null.
    return mViewModel;
  }

  @NonNull
  public static AccessPointNotificationCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointNotificationCardViewBinding>inflateInternal(inflater, R.layout.access_point_notification_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointNotificationCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static AccessPointNotificationCardViewBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of access_point_notification_card_view.
    return (AccessPointNotificationCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_notification_card_view);
  }
}
