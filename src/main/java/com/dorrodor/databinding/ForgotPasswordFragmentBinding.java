/*
 * Gives typed access to the forgot_password_fragment layout: a sign-in text view, an email entry
 * view and a reset button as final fields, plus a nullable slot for a ForgotPasswordViewModel. A
 * subclass supplies setViewModel, and the getter returns the stored field as is. The static
 * inflate and bind helpers create or attach the binding with the library's default component.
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
 * Binding for forgot_password_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class ForgotPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextView buttonSignIn;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView forgotPasswordEmail;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton resetButton;

  /**
   * Null until setViewModel is called, and it can be set back to null because the setter accepts
   * null.
   */
  @Bindable
  protected com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel mViewModel;

  /**
   * Receives the three views already looked up and cast by the concrete binding, after the base
   * class records the root and the count of observed fields.
   */
  protected ForgotPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextView buttonSignIn, com.dorrodor.common.view.components.HeaderAndEditTextView forgotPasswordEmail, com.dorrodor.common.view.components.RaisedButton resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.resetButton = resetButton;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel viewModel);

  @Nullable
  public com.dorrodor.loginsignup.viewmodel.ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  public static ForgotPasswordFragmentBinding bind(@NonNull View view) {
    return (ForgotPasswordFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forgot_password_fragment);
  }
}
