/*
 * Declares the typed handle for setup_pin_fragment, with public fields for the PIN and confirm-PIN
 * entry views and a protected field for the bound SetupPinViewModel. The static inflate and bind
 * methods create instances through ViewDataBinding with the default binding component. The
 * subclass supplies both views and implements setViewModel.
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
 * Binding for setup_pin_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SetupPinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView confirmPin;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView pin;

  /**
   * Set only by the subclass's setViewModel; the subclass reads it at the start of each binding
   * pass.
   */
  @Bindable
  protected com.dorrodor.firstsetup.viewmodel.SetupPinViewModel mViewModel;

  /**
   * confirmPin comes from slot 1 and pin from slot 2 of the subclass's mapped array.
   */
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

  /**
   * Inflates setup_pin_fragment. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SetupPinFragmentBinding>inflateInternal(inflater, R.layout.setup_pin_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so no parent layout parameters are applied.
   */
  @NonNull
  public static SetupPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from setup_pin_fragment.
   */
  public static SetupPinFragmentBinding bind(@NonNull View view) {
    return (SetupPinFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setup_pin_fragment);
  }
}
