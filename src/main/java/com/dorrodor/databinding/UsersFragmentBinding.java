/*
 * Declares the users_fragment binding type, exposing the list frame, the two included notification
 * bindings, the unreachable-warning view and the root container as public fields, plus the bound
 * UsersViewModel. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.users_fragment, and passes DataBindingUtil's default component when none is given.
 * Subclasses supply setViewModel and the binding logic.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView;
import com.dorrodor.users.viewmodel.UsersViewModel;

public abstract class UsersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutList;

  @NonNull
  public final NotificationNotPairedWithEndUserBinding notificationNotPairedWithEndUser;

  @NonNull
  public final NotificationNotPairedWithInstallerBinding notificationNotPairedWithInstaller;

  @NonNull
  public final AccessPointNotReachableWarningView textViewMessageNotReachable;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Written through setViewModel in subclasses; getViewModel returns it as stored, so it is null
   * until a model is set.
   */
  @Bindable
  protected UsersViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the views arrive already resolved from the inflated layout.
   */
  protected UsersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutList, NotificationNotPairedWithEndUserBinding notificationNotPairedWithEndUser,
      NotificationNotPairedWithInstallerBinding notificationNotPairedWithInstaller,
      AccessPointNotReachableWarningView textViewMessageNotReachable, LinearLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutList = frameLayoutList;
    this.notificationNotPairedWithEndUser = notificationNotPairedWithEndUser;
    this.notificationNotPairedWithInstaller = notificationNotPairedWithInstaller;
    this.textViewMessageNotReachable = textViewMessageNotReachable;
    this.viewContainer = viewContainer;
  }

  public abstract void setViewModel(@Nullable UsersViewModel viewModel);

  @Nullable
  public UsersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UsersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root is used only to supply layout parameters,
    // following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the method without the component parameter.
   */
  @NonNull
  @Deprecated
  public static UsersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.users_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UsersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the method without the component parameter.
   */
  @NonNull
  @Deprecated
  public static UsersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return inflateInternal(inflater, R.layout.users_fragment, null, false, component);
  }

  public static UsersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the method without the component parameter.
   */
  @Deprecated
  public static UsersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works against the users_fragment layout for the given view, and its result is
    // cast to this type.
    return (UsersFragmentBinding)bind(component, view, R.layout.users_fragment);
  }
}
