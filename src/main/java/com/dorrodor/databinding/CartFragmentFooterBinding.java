/*
 * Declares typed handles to the checkout button, tax-warning text and total-price text of
 * cart_fragment_footer, plus static factories to inflate or bind it. It has no variables of its
 * own. CartFragmentBindingImpl fills these views from its CartViewModel through its
 * cartFragmentFooterInclude field.
 */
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
 * Binding for cart_fragment_footer: its views that the code reads.
 */
public abstract class CartFragmentFooterBinding extends ViewDataBinding {
  /**
   * Its click listener is set by the cart fragment binding, and cleared when that binding's view
   * model is null.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonCheckout;

  /**
   * The cart fragment binding switches this view between VISIBLE and GONE.
   */
  @NonNull
  public final android.widget.TextView textViewTaxWarning;

  /**
   * Its text is the view model's formatted total price, or null when there is no view model.
   */
  @NonNull
  public final android.widget.TextView textViewTotalPrice;

  protected CartFragmentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonCheckout,
      android.widget.TextView textViewTaxWarning, android.widget.TextView textViewTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCheckout = buttonCheckout;
    this.textViewTaxWarning = textViewTaxWarning;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @NonNull
  public static CartFragmentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CartFragmentFooterBinding>inflateInternal(inflater, R.layout.cart_fragment_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartFragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartFragmentFooterBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from cart_fragment_footer.
    return (CartFragmentFooterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cart_fragment_footer);
  }
}
