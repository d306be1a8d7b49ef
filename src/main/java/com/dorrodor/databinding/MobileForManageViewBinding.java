/*
 * Declares the typed handle for the mobile_for_manage_view layout: the remove and renew buttons as
 * public fields, and a slot for a MobileManageItemViewModel that a subclass fills through
 * setViewModel. The buttons are exposed only as fields; the implementing class writes no text or
 * listener to them. The static inflate methods inflate the layout with the default component, and
 * bind wraps a view already inflated from it. getViewModel returns the model last set, or null
 * before any is set.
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
 * Binding for mobile_for_manage_view: its views that the code reads and the variables that it sets.
 */
public abstract class MobileForManageViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRemove;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRenew;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel mViewModel;

  protected MobileForManageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonRemove, com.dorrodor.common.view.components.RaisedButton buttonRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRemove = buttonRemove;
    // Both fields are final and set once, from slots 4 and 5 of the subclass's mapped views.
    this.buttonRenew = buttonRenew;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MobileForManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MobileForManageViewBinding>inflateInternal(inflater, R.layout.mobile_for_manage_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobileForManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  public static MobileForManageViewBinding bind(@NonNull View view) {
    // The layout id lets the library choose the binding for this layout when wrapping the given
    // view.
    return (MobileForManageViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mobile_for_manage_view);
  }
}
