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
 * Binding for setup_pin_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SetupPinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView confirmPin;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView pin;

  @Bindable
  protected com.dorrodor.firstsetup.viewmodel.SetupPinViewModel mViewModel;

  protected SetupPinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView confirmPin, com.dorrodor.common.view.components.HeaderAndEditTextView pin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPin = confirmPin;
    this.pin = pin;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.firstsetup.viewmodel.SetupPinViewModel viewModel);

  @Nullable
  public com.dorrodor.firstsetup.viewmodel.SetupPinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetupPinFragmentBinding>inflateInternal(inflater, R.layout.setup_pin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SetupPinFragmentBinding>inflateInternal(inflater, R.layout.setup_pin_fragment, null, false, component);
  }

  public static SetupPinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetupPinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetupPinFragmentBinding)bind(component, view, R.layout.setup_pin_fragment);
  }
}
