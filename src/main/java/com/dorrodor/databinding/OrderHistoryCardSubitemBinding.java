/*
 * Declares the binding type for order_history_card_subitem. It holds one bindable cart item and
 * static inflate and bind helpers that use the default binding component. The subclass implements
 * setItem and hands the item, along with its name, price and quantity views, to a shared binder
 * method.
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
 * Binding for order_history_card_subitem: its views that the code reads and the variables that it sets.
 */
public abstract class OrderHistoryCardSubitemBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.business.model.digitalservice.SCCartItem mItem;

  protected OrderHistoryCardSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.dorrodor.business.model.digitalservice.SCCartItem item);

  @Nullable
  public com.dorrodor.business.model.digitalservice.SCCartItem getItem() {
    return mItem;
  }

  @NonNull
  public static OrderHistoryCardSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the default component, optionally into the given parent, and returns the
    // binding that was created for the layout.
    return ViewDataBinding.<OrderHistoryCardSubitemBinding>inflateInternal(inflater, R.layout.order_history_card_subitem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderHistoryCardSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static OrderHistoryCardSubitemBinding bind(@NonNull View view) {
    // Valid only for a view inflated from order_history_card_subitem.
    return (OrderHistoryCardSubitemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_history_card_subitem);
  }
}
