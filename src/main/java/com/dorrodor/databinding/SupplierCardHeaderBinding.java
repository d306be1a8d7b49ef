/*
 * Exposes supplier_card_header as a binding with no view fields and no variables. Its only uses
 * are inflating the layout and wrapping an existing view, and the returned object holds the root.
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
 * Binding for supplier_card_header: its views that the code reads.
 */
public abstract class SupplierCardHeaderBinding extends ViewDataBinding {
  /**
   * Sets only base class state; the subclass passes 0 as the local field count.
   */
  protected SupplierCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SupplierCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding that the library creates for the inflated view, typed as
    // SupplierCardHeaderBinding.
    return ViewDataBinding.<SupplierCardHeaderBinding>inflateInternal(inflater, R.layout.supplier_card_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupplierCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the caller to attach the root.
    return inflate(inflater, null, false);
  }

  public static SupplierCardHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from supplier_card_header; the cast relies on that.
    return (SupplierCardHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.supplier_card_header);
  }
}
