/*
 * Exposes no views of counter_business_service and only supplies the static inflate and bind
 * methods, which ask the library for the concrete binding of that layout.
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
 * Binding for counter_business_service: its views that the code reads.
 */
public abstract class CounterBusinessServiceBinding extends ViewDataBinding {
  protected CounterBusinessServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CounterBusinessServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the binding component, which is null unless the
    // app installed a default one.
    return ViewDataBinding.<CounterBusinessServiceBinding>inflateInternal(inflater, R.layout.counter_business_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CounterBusinessServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CounterBusinessServiceBinding bind(@NonNull View view) {
    // The cast holds because the library builds the binding registered for
    // counter_business_service.
    return (CounterBusinessServiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.counter_business_service);
  }
}
