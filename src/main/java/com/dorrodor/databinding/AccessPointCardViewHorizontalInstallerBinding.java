/*
 * Defines the typed binding for the horizontal installer access-point card. Its public final
 * fields expose seven views that a subclass passes in, and mViewModel holds the bound
 * AccessPointCardViewModel. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.access_point_card_view_horizontal_installer, and uses DataBindingUtil's default
 * component when the caller passes none. A new model is assigned only through the abstract
 * setViewModel, so the concrete subclass decides how the model is observed and when the views
 * refresh.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.AccessPointStatusView;
import com.dorrodor.common.view.components.RoundedTextView;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel;

public abstract class AccessPointCardViewHorizontalInstallerBinding extends ViewDataBinding {
  @NonNull
  public final AccessPointStatusView accessPointStatusView;

  @NonNull
  public final CardView cardViewAccessPoint;

  @NonNull
  public final ImageView firstBadge;

  @NonNull
  public final SCTextView peopleCount;

  @NonNull
  public final ImageView secondBadge;

  @NonNull
  public final ImageView thirdBadge;

  @NonNull
  public final RoundedTextView viewTag;

  @Bindable
  protected AccessPointCardViewModel mViewModel;

  /**
   * The subclass resolves the views before passing them in; _localFieldCount tells ViewDataBinding
   * how many observable slots to reserve.
   */
  protected AccessPointCardViewHorizontalInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessPointStatusView accessPointStatusView,
      CardView cardViewAccessPoint, ImageView firstBadge, SCTextView peopleCount,
      ImageView secondBadge, ImageView thirdBadge, RoundedTextView viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointStatusView = accessPointStatusView;
    this.cardViewAccessPoint = cardViewAccessPoint;
    this.firstBadge = firstBadge;
    this.peopleCount = peopleCount;
    this.secondBadge = secondBadge;
    this.thirdBadge = thirdBadge;
    this.viewTag = viewTag;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable AccessPointCardViewModel viewModel);

  @Nullable
  public AccessPointCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointCardViewHorizontalInstallerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the card is added
    // to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCardViewHorizontalInstallerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointCardViewHorizontalInstallerBinding>inflateInternal(inflater, R.layout.access_point_card_view_horizontal_installer, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointCardViewHorizontalInstallerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointCardViewHorizontalInstallerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<AccessPointCardViewHorizontalInstallerBinding>inflateInternal(inflater, R.layout.access_point_card_view_horizontal_installer, null, false, component);
  }

  public static AccessPointCardViewHorizontalInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointCardViewHorizontalInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout id.
    return (AccessPointCardViewHorizontalInstallerBinding)bind(component, view, R.layout.access_point_card_view_horizontal_installer);
  }
}
