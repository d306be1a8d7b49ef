/*
 * Provides a binding for the login_fragment layout that exposes no view fields and no variables.
 * Its inflate and bind factories pass the layout id and the default binding component to the data
 * binding library, and callers reach the layout only through the binding's root view.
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
 * Binding for login_fragment: its views that the code reads.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, because there are no views to store.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false the parent is used only for layout parameters.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the result is detached from any view tree.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from login_fragment; the result is cast to this type.
   */
  public static LoginFragmentBinding bind(@NonNull View view) {
    return (LoginFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_fragment);
  }
}
