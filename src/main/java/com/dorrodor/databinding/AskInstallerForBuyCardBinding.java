/*
 * Abstract binding for ask_installer_for_buy_card. It exposes no views, only the installer User
 * that the card displays. The User is set through the abstract setInstaller and read back with
 * getInstaller, which returns null until a value is set. Instances come from inflate or bind.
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
 * Binding for ask_installer_for_buy_card: its views that the code reads and the variables that it sets.
 */
public abstract class AskInstallerForBuyCardBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.business.model.user.User mInstaller;

  /**
   * No view fields are passed up to this class. The text views belong to the subclass.
   */
  protected AskInstallerForBuyCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInstaller(@Nullable com.dorrodor.business.model.user.User installer);

  @Nullable
  public com.dorrodor.business.model.user.User getInstaller() {
    return mInstaller;
  }

  @NonNull
  public static AskInstallerForBuyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates ask_installer_for_buy_card with the default binding component. attachToRoot is used
    // only when root is given.
    return ViewDataBinding.<AskInstallerForBuyCardBinding>inflateInternal(inflater, R.layout.ask_installer_for_buy_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskInstallerForBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static AskInstallerForBuyCardBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from ask_installer_for_buy_card. The cast relies on
    // the view coming from that layout.
    return (AskInstallerForBuyCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ask_installer_for_buy_card);
  }
}
