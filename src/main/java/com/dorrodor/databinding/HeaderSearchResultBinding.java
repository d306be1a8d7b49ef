/*
 * Declares the binding type for header_search_result, which exposes no view fields, and the static
 * ways to obtain one. Both inflate and bind pass the default binding component and
 * R.layout.header_search_result; the constructor only forwards to ViewDataBinding.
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
 * Binding for header_search_result: its views that the code reads.
 */
public abstract class HeaderSearchResultBinding extends ViewDataBinding {
  protected HeaderSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderSearchResultBinding>inflateInternal(inflater, R.layout.header_search_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root in no parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view should be this layout's root; the result is cast to this type.
   */
  public static HeaderSearchResultBinding bind(@NonNull View view) {
    return (HeaderSearchResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_search_result);
  }
}
