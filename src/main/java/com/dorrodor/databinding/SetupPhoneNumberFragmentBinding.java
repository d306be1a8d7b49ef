/*
 * Declares the typed handle for setup_phone_number_fragment. The send-code and verify buttons, the
 * code and phone number entry views and the editTextCountryCode spinner view are public fields,
 * and the bound SetupPhoneNumberViewModel sits in a protected field. The static inflate and bind
 * methods create instances through ViewDataBinding with the default binding component. The
 * subclass supplies the views to the constructor and implements setViewModel.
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
 * Binding for setup_phone_number_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SetupPhoneNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonSendCode;

  @NonNull
  public final android.widget.Button buttonVerify;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextCode;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView editTextCountryCode;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextPhoneNumber;

  /**
   * Changed only through the subclass's setViewModel. It is read by getViewModel and by the
   * subclass on each binding pass.
   */
  @Bindable
  protected com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel mViewModel;

  /**
   * Stores the five views the subclass takes from its mapped binding array; _localFieldCount is 1
   * there, for the view model.
   */
  protected SetupPhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonSendCode, android.widget.Button buttonVerify, com.dorrodor.common.view.components.HeaderAndEditTextView editTextCode, com.dorrodor.common.view.components.HeaderAndSpinnerView editTextCountryCode, com.dorrodor.common.view.components.HeaderAndEditTextView editTextPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendCode = buttonSendCode;
    this.buttonVerify = buttonVerify;
    this.editTextCode = editTextCode;
    this.editTextCountryCode = editTextCountryCode;
    this.editTextPhoneNumber = editTextPhoneNumber;
  }

  /**
   * The subclass registers the model for change notifications and requests a rebind, so the views
   * catch up on the next pass rather than at once.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel viewModel);

  @Nullable
  public com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates setup_phone_number_fragment. With attachToRoot false the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static SetupPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SetupPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.setup_phone_number_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root.
   */
  @NonNull
  public static SetupPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from setup_phone_number_fragment.
   */
  public static SetupPhoneNumberFragmentBinding bind(@NonNull View view) {
    return (SetupPhoneNumberFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setup_phone_number_fragment);
  }
}
