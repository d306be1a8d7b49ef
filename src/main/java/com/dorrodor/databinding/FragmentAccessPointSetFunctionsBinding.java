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
 * Binding for fragment_access_point_set_functions: its views that the code reads.
 */
public abstract class FragmentAccessPointSetFunctionsBinding extends ViewDataBinding {
  protected FragmentAccessPointSetFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAccessPointSetFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessPointSetFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessPointSetFunctionsBinding>inflateInternal(inflater, R.layout.fragment_access_point_set_functions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessPointSetFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessPointSetFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessPointSetFunctionsBinding>inflateInternal(inflater, R.layout.fragment_access_point_set_functions, null, false, component);
  }

  public static FragmentAccessPointSetFunctionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessPointSetFunctionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccessPointSetFunctionsBinding)bind(component, view, R.layout.fragment_access_point_set_functions);
  }
}
