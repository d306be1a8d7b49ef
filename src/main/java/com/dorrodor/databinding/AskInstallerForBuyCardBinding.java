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
 * Binding for ask_installer_for_buy_card: its views that the code reads.
 */
public abstract class AskInstallerForBuyCardBinding extends ViewDataBinding {
  protected AskInstallerForBuyCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AskInstallerForBuyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskInstallerForBuyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AskInstallerForBuyCardBinding>inflateInternal(inflater, R.layout.ask_installer_for_buy_card, root, attachToRoot, component);
  }

  @NonNull
  public static AskInstallerForBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskInstallerForBuyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AskInstallerForBuyCardBinding>inflateInternal(inflater, R.layout.ask_installer_for_buy_card, null, false, component);
  }

  public static AskInstallerForBuyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskInstallerForBuyCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskInstallerForBuyCardBinding)bind(component, view, R.layout.ask_installer_for_buy_card);
  }
}
