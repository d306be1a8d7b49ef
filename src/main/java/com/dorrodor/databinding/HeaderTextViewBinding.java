/*
 * Declares the binding type for header_text_view, with no view fields, and static inflate and bind
 * methods that use R.layout.header_text_view and the default binding component.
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
 * Binding for header_text_view: its views that the code reads.
 */
public abstract class HeaderTextViewBinding extends ViewDataBinding {
  protected HeaderTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderTextViewBinding>inflateInternal(inflater, R.layout.header_text_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the root is returned detached, and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Expects the root of an inflated header_text_view layout; the result is cast to this type.
   */
  public static HeaderTextViewBinding bind(@NonNull View view) {
    return (HeaderTextViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_text_view);
  }
}
