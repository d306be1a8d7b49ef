/*
 * Declares the binding type for header_select, with no view fields, plus static inflate and bind
 * methods that pass the default binding component and R.layout.header_select.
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
 * Binding for header_select: its views that the code reads.
 */
public abstract class HeaderSelectBinding extends ViewDataBinding {
  protected HeaderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderSelectBinding>inflateInternal(inflater, R.layout.header_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root sits in no parent and the XML
    // layout params of the root are not applied.
    return inflate(inflater, null, false);
  }

  public static HeaderSelectBinding bind(@NonNull View view) {
    return (HeaderSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_select);
  }
}
