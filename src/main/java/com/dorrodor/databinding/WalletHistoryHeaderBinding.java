/*
 * Abstract binding type for the wallet_history_header layout. It exposes no views as fields and
 * holds a bindable WalletHistoryViewModel that subclasses store through setViewModel. The static
 * inflate and bind methods go through the data binding library with the default component, which
 * builds the concrete subclass for the view.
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
 * Binding for wallet_history_header: its views that the code reads and the variables that it sets.
 */
public abstract class WalletHistoryHeaderBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel returns it as it is.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel mViewModel;

  protected WalletHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WalletHistoryHeaderBinding>inflateInternal(inflater, R.layout.wallet_history_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  public static WalletHistoryHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from wallet_history_header instead of inflating a new one.
    return (WalletHistoryHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_history_header);
  }
}
