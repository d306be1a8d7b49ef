/*
 * Declares the binding type for header_vat_number, with no view fields, and the static inflate and
 * bind methods that use R.layout.header_vat_number and the default binding component; the
 * constructor only forwards to ViewDataBinding.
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
 * Binding for header_vat_number: its views that the code reads.
 */
public abstract class HeaderVatNumberBinding extends ViewDataBinding {
  protected HeaderVatNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderVatNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderVatNumberBinding>inflateInternal(inflater, R.layout.header_vat_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderVatNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root in no parent, without its XML layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * The view should be the root of this layout; the result is cast to this type.
   */
  public static HeaderVatNumberBinding bind(@NonNull View view) {
    return (HeaderVatNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_vat_number);
  }
}
