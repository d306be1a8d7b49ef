/*
 * Lets code inflate the header_button layout, or attach to an already inflated one, through the
 * default binding component. It exposes no view fields and no variables, so callers reach the
 * views only through the binding's root.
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
 * Binding for header_button: its views that the code reads.
 */
public abstract class HeaderButtonBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding because there are no views or variables to store.
   */
  protected HeaderButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderButtonBinding>inflateInternal(inflater, R.layout.header_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static HeaderButtonBinding bind(@NonNull View view) {
    return (HeaderButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_button);
  }
}
