/*
 * Gives typed access to the installer_pending_card layout; it exposes no views, only a protected
 * InstallerPendingCardViewModel field. The inflate overloads and bind create or wrap the layout
 * through ViewDataBinding with the default component, and the subclass implements setViewModel.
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
 * Binding for installer_pending_card: its views that the code reads and the variables that it sets.
 */
public abstract class InstallerPendingCardBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel, null until one is set.
   */
  @Bindable
  protected com.dorrodor.organization.details.installers.InstallerPendingCardViewModel mViewModel;

  /**
   * No view parameters, since the layout exposes no views by id; _localFieldCount is passed on
   * unchanged.
   */
  protected InstallerPendingCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the subclass can register for change events; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.organization.details.installers.InstallerPendingCardViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.details.installers.InstallerPendingCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InstallerPendingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot have the same meaning as for LayoutInflater.inflate.
    return ViewDataBinding.<InstallerPendingCardBinding>inflateInternal(inflater, R.layout.installer_pending_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallerPendingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, null, false);
  }

  public static InstallerPendingCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from installer_pending_card and casts the result.
    return (InstallerPendingCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.installer_pending_card);
  }
}
