/*
 * Declares the typed handle for the mobile_for_assign_view layout: the assign button as a public
 * field, and a slot for an item view model that a subclass fills through setViewModel. The static
 * inflate methods inflate that layout with the default binding component and return the binding.
 * bind wraps a view that was already inflated from the layout. getViewModel returns the model last
 * set, or null before any is set.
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
 * Binding for mobile_for_assign_view: its views that the code reads and the variables that it sets.
 */
public abstract class MobileForAssignViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonAssign;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel mViewModel;

  protected MobileForAssignViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonAssign) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned once here, from the subclass's mapped view at slot 1.
    this.buttonAssign = buttonAssign;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.MobileAssignItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MobileForAssignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MobileForAssignViewBinding>inflateInternal(inflater, R.layout.mobile_for_assign_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobileForAssignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is not added to any container and gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  public static MobileForAssignViewBinding bind(@NonNull View view) {
    return (MobileForAssignViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mobile_for_assign_view);
  }
}
