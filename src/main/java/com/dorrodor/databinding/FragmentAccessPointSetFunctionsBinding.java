/*
 * Gives typed access to the fragment_access_point_set_functions layout, which exposes no views or
 * variables. The static helpers inflate the layout or wrap an already inflated root and return
 * this binding type.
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
 * Binding for fragment_access_point_set_functions: its views that the code reads.
 */
public abstract class FragmentAccessPointSetFunctionsBinding extends ViewDataBinding {
  protected FragmentAccessPointSetFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAccessPointSetFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentAccessPointSetFunctionsBinding>inflateInternal(inflater, R.layout.fragment_access_point_set_functions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccessPointSetFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentAccessPointSetFunctionsBinding bind(@NonNull View view) {
    // Expects the root view of fragment_access_point_set_functions, because the result is cast to
    // this type.
    return (FragmentAccessPointSetFunctionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_access_point_set_functions);
  }
}
