/*
 * Declares the typed handle for the setup_password_fragment layout. Public fields expose the two
 * password entry views, the sign-in button, the terms text and the password validation view, and a
 * protected field holds the bound SetupPasswordViewModel. The static inflate and bind methods
 * create an instance through ViewDataBinding with the default binding component.
 * SetupPasswordFragmentBindingImpl fills the fields through the constructor and implements
 * setViewModel.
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
 * Binding for setup_password_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SetupPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView setupConfirmPassword;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView setupPassword;

  @NonNull
  public final com.dorrodor.common.view.components.NewFlatButton setupPasswordSignIn;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing setupPasswordTermsAndCond;

  @NonNull
  public final com.dorrodor.firstsetup.view.ValidatePasswordView validatePasswordView;

  /**
   * Written only by the subclass's setViewModel, which follows the write with
   * notifyPropertyChanged so that observers of this bindable property are told.
   */
  @Bindable
  protected com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel mViewModel;

  /**
   * Keeps the views the subclass takes from its mapped binding array. _localFieldCount is the
   * number of observed slots, and the subclass passes 1, for its view model.
   */
  protected SetupPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView setupConfirmPassword, com.dorrodor.common.view.components.HeaderAndEditTextView setupPassword, com.dorrodor.common.view.components.NewFlatButton setupPasswordSignIn, com.dorrodor.common.view.components.SCTextViewNoLineSpacing setupPasswordTermsAndCond, com.dorrodor.firstsetup.view.ValidatePasswordView validatePasswordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setupConfirmPassword = setupConfirmPassword;
    this.setupPassword = setupPassword;
    this.setupPasswordSignIn = setupPasswordSignIn;
    this.setupPasswordTermsAndCond = setupPasswordTermsAndCond;
    this.validatePasswordView = validatePasswordView;
  }

  /**
   * The subclass also registers the model for change notifications and schedules a rebind, so
   * calling this is the only way to change the bound model.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel viewModel);

  /**
   * Returns what setViewModel last stored: null before the first call, or after null was passed.
   */
  @Nullable
  public com.dorrodor.firstsetup.viewmodel.SetupPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates setup_password_fragment and wraps it in this binding. With attachToRoot false, root
   * only supplies layout parameters and the caller adds the returned view itself.
   */
  @NonNull
  public static SetupPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SetupPasswordFragmentBinding>inflateInternal(inflater, R.layout.setup_password_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the layout's root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static SetupPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from setup_password_fragment, under the default binding
   * component.
   */
  public static SetupPasswordFragmentBinding bind(@NonNull View view) {
    return (SetupPasswordFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setup_password_fragment);
  }
}
