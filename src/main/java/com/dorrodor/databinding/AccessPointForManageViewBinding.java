/*
 * Holds typed references to six views of the access_point_for_manage_view layout: the container,
 * the status view, the card, the label container, the owner icon and the access-rights text. It
 * also holds a bindable AccessPointManageItemViewModel. Static factories build the binding by
 * inflating that layout or by wrapping an existing view. Overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding. setViewModel is abstract, so a concrete subclass must store the view model here
 * and drive the view updates from it.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointManageItemViewModel;

public abstract class AccessPointForManageViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accessPointContainer;

  @NonNull
  public final AccessPointStatusView accessPointStatusView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat containerLabels;

  @NonNull
  public final AppCompatImageView imageViewOwner;

  @NonNull
  public final SCTextViewNoLineSpacing textViewAccessRights;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it unchanged and gives null
   * until a view model has been assigned.
   */
  @Bindable
  protected AccessPointManageItemViewModel mViewModel;

  /**
   * All six views arrive already found, and they are kept as given in public final fields so that
   * callers can reach them without any lookup.
   */
  protected AccessPointForManageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accessPointContainer,
      AccessPointStatusView accessPointStatusView, CardView cardView,
      LinearLayoutCompat containerLabels, AppCompatImageView imageViewOwner,
      SCTextViewNoLineSpacing textViewAccessRights) {
    // The local field count goes to ViewDataBinding, which uses it to size the observation slots
    // that a subclass later registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointContainer = accessPointContainer;
    this.accessPointStatusView = accessPointStatusView;
    this.cardView = cardView;
    this.containerLabels = containerLabels;
    this.imageViewOwner = imageViewOwner;
    this.textViewAccessRights = textViewAccessRights;
  }

  public abstract void setViewModel(@Nullable AccessPointManageItemViewModel viewModel);

  @Nullable
  public AccessPointManageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointForManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload, which inflates
    // the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointForManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointForManageViewBinding>inflateInternal(inflater, R.layout.access_point_for_manage_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointForManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointForManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent (root null, attachToRoot false), the inflated root stays detached until the
    // caller adds getRoot() to a view tree.
    return ViewDataBinding.<AccessPointForManageViewBinding>inflateInternal(inflater, R.layout.access_point_for_manage_view, null, false, component);
  }

  public static AccessPointForManageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointForManageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the returned
    // binding is cast to this type.
    return (AccessPointForManageViewBinding)bind(component, view, R.layout.access_point_for_manage_view);
  }
}
