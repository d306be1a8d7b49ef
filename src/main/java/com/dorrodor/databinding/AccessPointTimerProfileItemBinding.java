/*
 * Defines the typed binding for the access_point_timer_profile_item layout, driven by an
 * AccessPointTimerProfileItemViewModel. The views are a card, an error image, a switch and three
 * text views. A subclass implements setViewModel to push the model's values into those views. The
 * static inflate and bind overloads create or attach the binding for the layout, using
 * DataBindingUtil's default component when none is passed.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileItemViewModel;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class AccessPointTimerProfileItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so each one refers to the same view
   * object for the lifetime of the binding.
   */
  @NonNull
  public final CardView cardViewAccessPoint;

  @NonNull
  public final AppCompatImageView errorView;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final SCTextViewNoLineSpacing textViewIdentifier;

  @NonNull
  public final SCTextViewNoLineSpacing textViewName;

  @NonNull
  public final SCTextView textViewStatus;

  @Bindable
  protected AccessPointTimerProfileItemViewModel mViewModel;

  protected AccessPointTimerProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewAccessPoint, AppCompatImageView errorView,
      SwitchCompat switchBtn, SCTextViewNoLineSpacing textViewIdentifier,
      SCTextViewNoLineSpacing textViewName, SCTextView textViewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAccessPoint = cardViewAccessPoint;
    this.errorView = errorView;
    this.switchBtn = switchBtn;
    this.textViewIdentifier = textViewIdentifier;
    this.textViewName = textViewName;
    this.textViewStatus = textViewStatus;
  }

  @NonNull
  public static AccessPointTimerProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent still supplies layout params, but the caller must add
    // the returned root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointTimerProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_timer_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointTimerProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointTimerProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.access_point_timer_profile_item, null, false, component);
  }

  public static AccessPointTimerProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointTimerProfileItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from access_point_timer_profile_item, because
    // the layout id decides which binding class the library builds.
    return (AccessPointTimerProfileItemBinding)bind(component, view, R.layout.access_point_timer_profile_item);
  }

  @Nullable
  public AccessPointTimerProfileItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable AccessPointTimerProfileItemViewModel viewModel);
}
