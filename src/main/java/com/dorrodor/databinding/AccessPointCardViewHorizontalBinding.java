/*
 * Holds final references to the eleven named views of the access_point_card_view_horizontal
 * layout, among them a status view, three badge images, a tag label and several containers, plus a
 * nullable DashboardCardViewModel. Static inflate and bind factories create or attach the binding
 * for that layout, with the overloads lacking a component filling in
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass decides how a new
 * model is stored and reflected in the views, while getViewModel just returns the protected field.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.common.view.components.RoundedTextView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.dashboard.viewmodel.DashboardCardViewModel;

public abstract class AccessPointCardViewHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final AccessPointStatusView accessPointStatusView;

  @NonNull
  public final CardView bottomContainer;

  @NonNull
  public final CardView cardViewAccessPoint;

  @NonNull
  public final ImageView firstBadge;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout rightBottomContainer;

  @NonNull
  public final ImageView secondBadge;

  @NonNull
  public final SCTextViewNoLineSpacing textModFunAndLogicalStatus;

  @NonNull
  public final ImageView thirdBadge;

  @NonNull
  public final LinearLayoutCompat topContainer;

  @NonNull
  public final RoundedTextView viewTag;

  @Bindable
  protected DashboardCardViewModel mViewModel;

  /**
   * Views are taken in the order of the parameter list; since three parameters are ImageView and
   * two are CardView, a subclass that swaps two of them still compiles but exposes the wrong view
   * under each name.
   */
  protected AccessPointCardViewHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessPointStatusView accessPointStatusView, CardView bottomContainer,
      CardView cardViewAccessPoint, ImageView firstBadge, LinearLayout layoutContainer,
      RelativeLayout rightBottomContainer, ImageView secondBadge,
      SCTextViewNoLineSpacing textModFunAndLogicalStatus, ImageView thirdBadge,
      LinearLayoutCompat topContainer, RoundedTextView viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointStatusView = accessPointStatusView;
    this.bottomContainer = bottomContainer;
    this.cardViewAccessPoint = cardViewAccessPoint;
    this.firstBadge = firstBadge;
    this.layoutContainer = layoutContainer;
    this.rightBottomContainer = rightBottomContainer;
    this.secondBadge = secondBadge;
    this.textModFunAndLogicalStatus = textModFunAndLogicalStatus;
    this.thirdBadge = thirdBadge;
    this.topContainer = topContainer;
    this.viewTag = viewTag;
  }

  /**
   * Implementations store the model in mViewModel, so getViewModel returns whatever was last set,
   * including null.
   */
  public abstract void setViewModel(@Nullable DashboardCardViewModel viewModel);

  @Nullable
  public DashboardCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointCardViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCardViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<AccessPointCardViewHorizontalBinding>inflateInternal(inflater, R.layout.access_point_card_view_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointCardViewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCardViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view without a parent, so the caller must
    // add getRoot() to a container.
    return ViewDataBinding.<AccessPointCardViewHorizontalBinding>inflateInternal(inflater, R.layout.access_point_card_view_horizontal, null, false, component);
  }

  @NonNull
  public static AccessPointCardViewHorizontalBinding bind(@NonNull View view) {
    // Uses the default component when binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCardViewHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the parent's result is cast to this type.
    return (AccessPointCardViewHorizontalBinding)bind(component, view, R.layout.access_point_card_view_horizontal);
  }
}
