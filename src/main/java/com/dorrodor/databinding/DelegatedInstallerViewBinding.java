/*
 * Gives typed access to the delegated_installer_view layout: two text views for a user's email and
 * full name, plus a user variable. Callers get the binding through inflate or bind and then call
 * setUser. The subclass stores the user in mUser, which getUser returns and which fills the two
 * text views on the next rebind.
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
 * Binding for delegated_installer_view: its views that the code reads and the variables that it sets.
 */
public abstract class DelegatedInstallerViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewEmail;

  @NonNull
  public final android.widget.TextView textViewFullName;

  @Bindable
  protected com.dorrodor.business.model.user.User mUser;

  /**
   * The email view comes before the full-name view, matching the slots the subclass casts from.
   */
  protected DelegatedInstallerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewEmail, android.widget.TextView textViewFullName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewEmail = textViewEmail;
    this.textViewFullName = textViewFullName;
  }

  /**
   * The subclass implements this by storing the user, flagging it as changed and scheduling a
   * rebind.
   */
  public abstract void setUser(@Nullable com.dorrodor.business.model.user.User user);

  @Nullable
  public com.dorrodor.business.model.user.User getUser() {
    return mUser;
  }

  @NonNull
  public static DelegatedInstallerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DelegatedInstallerViewBinding>inflateInternal(inflater, R.layout.delegated_installer_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DelegatedInstallerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static DelegatedInstallerViewBinding bind(@NonNull View view) {
    return (DelegatedInstallerViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.delegated_installer_view);
  }
}
