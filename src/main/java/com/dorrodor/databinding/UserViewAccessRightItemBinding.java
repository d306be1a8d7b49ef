/*
 * Binding base for user_view_access_right_item. It exposes the access-point container and the
 * renew and remove buttons as public final fields that code outside the binding can reach
 * directly. It also holds the UserViewItemViewModel slot. The subclass implements setViewModel,
 * and inflate or bind return an instance for this layout.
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
 * Binding for user_view_access_right_item: its views that the code reads and the variables that it sets.
 */
public abstract class UserViewAccessRightItemBinding extends ViewDataBinding {
  /**
   * Its visibility is set from the view model on each bind pass, so a visibility set directly here
   * can be overwritten.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout accessPointContainer;

  /**
   * The binding pass never writes to this button, so its state and listeners are left to the
   * caller, as with removeButton.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonRenew;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton removeButton;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel mViewModel;

  /**
   * All three views are captured once here and, being final, cannot be swapped after construction.
   */
  protected UserViewAccessRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout accessPointContainer, com.dorrodor.common.view.components.RaisedButton buttonRenew, com.dorrodor.common.view.components.RaisedButton removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessPointContainer = accessPointContainer;
    this.buttonRenew = buttonRenew;
    this.removeButton = removeButton;
  }

  /**
   * Implemented by the subclass, which also registers the model for change notifications.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.activeservices.enduser.UserViewItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserViewAccessRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<UserViewAccessRightItemBinding>inflateInternal(inflater, R.layout.user_view_access_right_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserViewAccessRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserViewAccessRightItemBinding bind(@NonNull View view) {
    return (UserViewAccessRightItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_view_access_right_item);
  }
}
