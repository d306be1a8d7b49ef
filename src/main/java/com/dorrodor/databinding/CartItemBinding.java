/*
 * Declares typed handles to the decrease, increase and remove buttons of cart_item, the item
 * variable, and static factories to inflate or bind the layout. Subclasses implement setItem and
 * write the name, quantity and price into text views they keep privately.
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
 * Binding for cart_item: its views that the code reads and the variables that it sets.
 */
public abstract class CartItemBinding extends ViewDataBinding {
  /**
   * No code here sets listeners on these three buttons. They are public for code that holds the
   * binding.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonDecrease;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonIncrease;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRemove;

  @Bindable
  protected com.dorrodor.business.model.digitalservice.SCCartItem mItem;

  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonDecrease, com.dorrodor.common.view.components.RaisedButton buttonIncrease, com.dorrodor.common.view.components.RaisedButton buttonRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
    this.buttonRemove = buttonRemove;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind, but do not register it
   * for change callbacks.
   */
  public abstract void setItem(@Nullable com.dorrodor.business.model.digitalservice.SCCartItem item);

  @Nullable
  public com.dorrodor.business.model.digitalservice.SCCartItem getItem() {
    return mItem;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CartItemBinding>inflateInternal(inflater, R.layout.cart_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from cart_item.
    return (CartItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cart_item);
  }
}
