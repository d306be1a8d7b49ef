/*
 * Abstract binding type for the wallet_history_card_item layout. It exposes the container
 * LinearLayout and holds a bindable WalletHistoryItemCardViewModel that subclasses store through
 * setViewModel. The static inflate and bind methods go through the data binding library with the
 * default component, which builds the concrete subclass for the inflated view.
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
 * Binding for wallet_history_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class WalletHistoryCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Protected so subclasses write it in setViewModel; getViewModel returns it as it is, null until
   * a model is set.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel mViewModel;

  protected WalletHistoryCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; the subclass passes the view it found in its bindings array.
    this.container = container;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WalletHistoryCardItemBinding>inflateInternal(inflater, R.layout.wallet_history_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static WalletHistoryCardItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from wallet_history_card_item instead of inflating a new one.
    return (WalletHistoryCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_history_card_item);
  }
}
