/*
 * Provides typed factories for the cart_fragment_header_list layout. The inflate overloads use
 * inflateInternal with the default component, and bind wraps a view that is already inflated. No
 * child views or variables are exposed.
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
 * Binding for cart_fragment_header_list: its views that the code reads.
 */
public abstract class CartFragmentHeaderListBinding extends ViewDataBinding {
  protected CartFragmentHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Subclasses pass 0 here because they observe nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CartFragmentHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CartFragmentHeaderListBinding>inflateInternal(inflater, R.layout.cart_fragment_header_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartFragmentHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static CartFragmentHeaderListBinding bind(@NonNull View view) {
    // The cast assumes the view came from cart_fragment_header_list.
    return (CartFragmentHeaderListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cart_fragment_header_list);
  }
}
