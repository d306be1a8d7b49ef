package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel;

public abstract class LoginSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RaisedButton appleLoginButton;

  @NonNull
  public final SCTextViewNoLineSpacing copyrightLabel;

  @NonNull
  public final RaisedButton facebookLoginButton;

  @NonNull
  public final RaisedButton googleLoginButton;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final RaisedButton linkedinLoginButton;

  @NonNull
  public final RaisedButton standardLoginButton;

  @NonNull
  public final RaisedButton twitterLoginButton;

  /**
   * This field is null until the subclass's setViewModel assigns it, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected LoginSelectViewModel mViewModel;

  /**
   * The view parameters come in alphabetical order of field name, not layout order. The subclass
   * takes each one from its own slot of the bindings array.
   */
  protected LoginSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RaisedButton appleLoginButton, SCTextViewNoLineSpacing copyrightLabel,
      RaisedButton facebookLoginButton, RaisedButton googleLoginButton, ImageView imageViewLogo,
      RaisedButton linkedinLoginButton, RaisedButton standardLoginButton,
      RaisedButton twitterLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleLoginButton = appleLoginButton;
    this.copyrightLabel = copyrightLabel;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.imageViewLogo = imageViewLogo;
    this.linkedinLoginButton = linkedinLoginButton;
    this.standardLoginButton = standardLoginButton;
    this.twitterLoginButton = twitterLoginButton;
  }

  public abstract void setViewModel(@Nullable LoginSelectViewModel viewModel);

  @Nullable
  public LoginSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overload passes the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root is used only for layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<LoginSelectFragmentBinding>inflateInternal(inflater, R.layout.login_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<LoginSelectFragmentBinding>inflateInternal(inflater, R.layout.login_select_fragment, null, false, component);
  }

  public static LoginSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSelectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from login_select_fragment.
    return (LoginSelectFragmentBinding)bind(component, view, R.layout.login_select_fragment);
  }
}
