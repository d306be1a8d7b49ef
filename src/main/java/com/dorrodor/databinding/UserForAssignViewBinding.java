/*
 * Holds the UserAssignItemViewModel slot for the user_for_assign_view layout and the ways to get a
 * binding for it. inflate creates the views and the binding together, and bind attaches a binding
 * to views already inflated from that layout. A subclass implements setViewModel and copies the
 * model's values into the views, so callers create the binding first and then set the model.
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
 * Binding for user_for_assign_view: its views that the code reads and the variables that it sets.
 */
public abstract class UserForAssignViewBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setViewModel, and null before the first set; getViewModel
   * returns it as is.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel mViewModel;

  protected UserForAssignViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.UserAssignItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserForAssignViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<UserForAssignViewBinding>inflateInternal(inflater, R.layout.user_for_assign_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserForAssignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static UserForAssignViewBinding bind(@NonNull View view) {
    return (UserForAssignViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_for_assign_view);
  }
}
