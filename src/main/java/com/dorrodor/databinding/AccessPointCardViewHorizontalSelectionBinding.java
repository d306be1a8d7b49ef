/*
 * Defines the typed binding for the horizontal selection access-point card. Its public final
 * fields expose the status view, the card and a container, and mViewModel holds a
 * DashboardCardViewModel. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.access_point_card_view_horizontal_selection, and uses DataBindingUtil's default
 * component when the caller passes none. A new model is assigned only through a subclass's
 * setViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.dashboard.viewmodel.DashboardCardViewModel;

public abstract class AccessPointCardViewHorizontalSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AccessPointStatusView accessPointStatusView;

  @NonNull
  public final CardView cardViewAccessPoint;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Null until setViewModel runs; getViewModel returns this field as it stands.
   */
  @Bindable
  protected DashboardCardViewModel mViewModel;

  /**
   * _localFieldCount is forwarded unchanged, so the subclass chooses how many observable slots
   * ViewDataBinding reserves.
   */
  protected AccessPointCardViewHorizontalSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessPointStatusView accessPointStatusView,
      CardView cardViewAccessPoint, LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointStatusView = accessPointStatusView;
    this.cardViewAccessPoint = cardViewAccessPoint;
    this.layoutContainer = layoutContainer;
  }

  /**
   * Subclasses decide how the model is observed, and they must write mViewModel for getViewModel
   * to return it.
   */
  public abstract void setViewModel(@Nullable DashboardCardViewModel viewModel);

  @Nullable
  public DashboardCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointCardViewHorizontalSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the card is added
    // to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCardViewHorizontalSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointCardViewHorizontalSelectionBinding>inflateInternal(inflater, R.layout.access_point_card_view_horizontal_selection, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointCardViewHorizontalSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCardViewHorizontalSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AccessPointCardViewHorizontalSelectionBinding>inflateInternal(inflater, R.layout.access_point_card_view_horizontal_selection, null, false, component);
  }

  public static AccessPointCardViewHorizontalSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointCardViewHorizontalSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout id.
    return (AccessPointCardViewHorizontalSelectionBinding)bind(component, view, R.layout.access_point_card_view_horizontal_selection);
  }
}
