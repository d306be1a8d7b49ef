/*
 * Declares the login form layout's public view fields and its LoginFormViewModel slot. It also
 * provides static entry points that build a binding, either by inflating
 * R.layout.login_form_fragment or by binding a view already inflated from it. A concrete subclass
 * supplies setViewModel and the binding logic. Each shortcut overload fills in DataBindingUtil's
 * default component and delegates to a deprecated overload that takes the component explicitly.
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
import com.dorrodor.common.view.components.FlatButton;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.loginsignup.viewmodel.LoginFormViewModel;

public abstract class LoginFormFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FlatButton buttonFingerprint;

  @NonNull
  public final SCTextView buttonSignUp;

  @NonNull
  public final HeaderAndEditTextView loginFormEmail;

  @NonNull
  public final HeaderAndEditTextView loginFormPassword;

  /**
   * This field is written by the subclass's setViewModel and read back by getViewModel and by the
   * subclass's event handlers.
   */
  @Bindable
  protected LoginFormViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views
   * arrive already resolved from the inflated layout.
   */
  protected LoginFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlatButton buttonFingerprint, SCTextView buttonSignUp,
      HeaderAndEditTextView loginFormEmail, HeaderAndEditTextView loginFormPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFingerprint = buttonFingerprint;
    this.buttonSignUp = buttonSignUp;
    this.loginFormEmail = loginFormEmail;
    this.loginFormPassword = loginFormPassword;
  }

  public abstract void setViewModel(@Nullable LoginFormViewModel viewModel);

  @Nullable
  public LoginFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding class to create
    // for it.
    return ViewDataBinding.<LoginFormFragmentBinding>inflateInternal(inflater, R.layout.login_form_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and does not attach, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<LoginFormFragmentBinding>inflateInternal(inflater, R.layout.login_form_fragment, null, false, component);
  }

  public static LoginFormFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from login_form_fragment.
    return (LoginFormFragmentBinding)bind(component, view, R.layout.login_form_fragment);
  }
}
