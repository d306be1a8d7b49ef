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
 * Binding for insert_password_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class InsertPasswordFragmentBinding extends ViewDataBinding {
  /**
   * Its click listener is taken from the view model on every rebind pass that sees a dirty flag,
   * so a listener set here by other code is replaced at the next such pass.
   */
  @NonNull
  public final android.widget.Button buttonContinue;

  @NonNull
  public final android.widget.Button buttonForgotPassword;

  /**
   * Custom input whose value changes are forwarded to the view model's onPasswordChanged by the
   * implementation.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView password;

  /**
   * Text comes from getInsertPasswordWarningString and is set to null when no view model is
   * present.
   */
  @NonNull
  public final android.widget.TextView textViewWarning;

  @Bindable
  protected com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel mViewModel;

  protected InsertPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonContinue, android.widget.Button buttonForgotPassword, com.dorrodor.common.view.components.HeaderAndEditTextView password, android.widget.TextView textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonForgotPassword = buttonForgotPassword;
    this.password = password;
    this.textViewWarning = textViewWarning;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel viewModel);

  @Nullable
  public com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel getViewModel() {
    // Null until setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static InsertPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<InsertPasswordFragmentBinding>inflateInternal(inflater, R.layout.insert_password_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InsertPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static InsertPasswordFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated insert_password_fragment.
    return (InsertPasswordFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.insert_password_fragment);
  }
}
