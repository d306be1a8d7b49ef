package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for add_place_card_view: its views that the code reads.
 */
public abstract class AddPlaceCardViewBinding extends ViewDataBinding {
  protected AddPlaceCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddPlaceCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPlaceCardViewBinding>inflateInternal(inflater, R.layout.add_place_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddPlaceCardViewBinding>inflateInternal(inflater, R.layout.add_place_card_view, null, false, component);
  }

  public static AddPlaceCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddPlaceCardViewBinding)bind(component, view, R.layout.add_place_card_view);
  }
}
