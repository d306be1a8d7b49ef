/*
 * Binding base for verify_phone_number_fragment with no exposed views and no variables. It only
 * provides ways to get a binding whose root is the inflated fragment layout.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for verify_phone_number_fragment: its views that the code reads.
 */
public abstract class VerifyPhoneNumberFragmentBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding, since there are no view fields to assign.
   */
  protected VerifyPhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VerifyPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VerifyPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.verify_phone_number_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerifyPhoneNumberFragmentBinding bind(@NonNull View view) {
    // Casts the binding found for the given view to this type, using the default binding
    // component.
    return (VerifyPhoneNumberFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.verify_phone_number_fragment);
  }
}
