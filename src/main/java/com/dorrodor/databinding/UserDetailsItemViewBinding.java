/*
 * Declares the binding for the user details item layout: one LinearLayout handle, a
 * WhitelistedUser slot that a subclass fills in setViewModel, and static inflate and bind entry
 * points. The overloads without a component use DataBindingUtil's default component and defer to
 * the deprecated overloads. Those call ViewDataBinding with R.layout.user_details_item_view.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.business.model.accesspoint.WhitelistedUser;

public abstract class UserDetailsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPermissions;

  /**
   * Holds a WhitelistedUser model rather than a view-model class, and stays null until a
   * subclass's setViewModel stores one.
   */
  @Bindable
  protected WhitelistedUser mViewModel;

  protected UserDetailsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPermissions) {
    // _localFieldCount is the number of observed objects a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPermissions = layoutPermissions;
  }

  public abstract void setViewModel(@Nullable WhitelistedUser viewModel);

  @Nullable
  public WhitelistedUser getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it receives the view only when attachToRoot is true.
    return ViewDataBinding.<UserDetailsItemViewBinding>inflateInternal(inflater, R.layout.user_details_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Created without a parent, so it is unattached and has no parent layout parameters.
    return ViewDataBinding.<UserDetailsItemViewBinding>inflateInternal(inflater, R.layout.user_details_item_view, null, false, component);
  }

  public static UserDetailsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from user_details_item_view.
    return (UserDetailsItemViewBinding)bind(component, view, R.layout.user_details_item_view);
  }
}
