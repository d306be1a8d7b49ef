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
 * Binding for order_history_card_subitem: its views that the code reads.
 */
public abstract class OrderHistoryCardSubitemBinding extends ViewDataBinding {
  protected OrderHistoryCardSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderHistoryCardSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryCardSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryCardSubitemBinding>inflateInternal(inflater, R.layout.order_history_card_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryCardSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryCardSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryCardSubitemBinding>inflateInternal(inflater, R.layout.order_history_card_subitem, null, false, component);
  }

  public static OrderHistoryCardSubitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryCardSubitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderHistoryCardSubitemBinding)bind(component, view, R.layout.order_history_card_subitem);
  }
}
