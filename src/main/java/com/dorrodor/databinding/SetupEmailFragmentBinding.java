/*
 * Declares the typed view fields and the view-model holder for the setup_email_fragment layout,
 * plus static entry points that inflate or bind it. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call inflateInternal or the parent's bind with the setup_email_fragment layout id. A
 * subclass supplies the views through the protected constructor and implements setViewModel.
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
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.firstsetup.viewmodel.SetupEmailViewModel;

public abstract class SetupEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HeaderAndEditTextView setupEmail;

  @NonNull
  public final SCTextView setupEmailTermsAndCond;

  @NonNull
  public final HeaderAndEditTextView setupFirstName;

  @NonNull
  public final SCTextView setupFragmentSignIn;

  @NonNull
  public final HeaderAndEditTextView setupLastName;

  @Bindable
  protected SetupEmailViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observable slots it must track for this layout.
   */
  protected SetupEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderAndEditTextView setupEmail, SCTextView setupEmailTermsAndCond,
      HeaderAndEditTextView setupFirstName, SCTextView setupFragmentSignIn,
      HeaderAndEditTextView setupLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setupEmail = setupEmail;
    this.setupEmailTermsAndCond = setupEmailTermsAndCond;
    this.setupFirstName = setupFirstName;
    this.setupFragmentSignIn = setupFragmentSignIn;
    this.setupLastName = setupLastName;
  }

  public abstract void setViewModel(@Nullable SetupEmailViewModel viewModel);

  @Nullable
  public SetupEmailViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static SetupEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom DataBindingComponent can inflate
    // directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, while a non-null root still
    // supplies layout params.
    return ViewDataBinding.<SetupEmailFragmentBinding>inflateInternal(inflater, R.layout.setup_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetupEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is not attached and no parent's layout
    // params are applied.
    return ViewDataBinding.<SetupEmailFragmentBinding>inflateInternal(inflater, R.layout.setup_email_fragment, null, false, component);
  }

  public static SetupEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetupEmailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from setup_email_fragment, because the layout
    // id selects which binding class is created.
    return (SetupEmailFragmentBinding)bind(component, view, R.layout.setup_email_fragment);
  }
}
