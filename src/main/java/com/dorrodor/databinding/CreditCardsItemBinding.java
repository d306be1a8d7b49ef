/*
 * Gives typed access to the credit_cards_item layout, which exposes no named views and no
 * variables, so the class only offers inflate and bind, both using the default binding component.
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
 * Binding for credit_cards_item: its views that the code reads.
 */
public abstract class CreditCardsItemBinding extends ViewDataBinding {
  protected CreditCardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CreditCardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CreditCardsItemBinding>inflateInternal(inflater, R.layout.credit_cards_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static CreditCardsItemBinding bind(@NonNull View view) {
    // Expects a view whose tree was built from credit_cards_item.
    return (CreditCardsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.credit_cards_item);
  }
}
