/*
 * Declares the binding for the wallet log item dialog layout, which exposes no views as fields. It
 * keeps only a view model slot, which a concrete subclass fills through setViewModel. Its static
 * inflate and bind overloads all pass R.layout.dialog_wallet_log_item to ViewDataBinding, using
 * the default component when none is given.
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
import com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryItemCardViewModel;

public abstract class DialogWalletLogItemBinding extends ViewDataBinding {
  /**
   * Holds whatever setViewModel last stored; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  protected WalletHistoryItemCardViewModel mViewModel;

  /**
   * No view arguments are taken, so only the local field count, the number of objects a subclass
   * will observe, is passed on.
   */
  protected DialogWalletLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WalletHistoryItemCardViewModel viewModel);

  @Nullable
  public WalletHistoryItemCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogWalletLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWalletLogItemBinding>inflateInternal(inflater, R.layout.dialog_wallet_log_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWalletLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root view.
    return ViewDataBinding.<DialogWalletLogItemBinding>inflateInternal(inflater, R.layout.dialog_wallet_log_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static DialogWalletLogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWalletLogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWalletLogItemBinding)bind(component, view, R.layout.dialog_wallet_log_item);
  }
}
