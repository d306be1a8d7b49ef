/*
 * Exposes the enter_email_fragment layout as a binding that has no view fields and no variables.
 * Callers get one either by inflating the layout or by binding a view already inflated from it,
 * and both paths use the default binding component.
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
 * Binding for enter_email_fragment: its views that the code reads.
 */
public abstract class EnterEmailFragmentBinding extends ViewDataBinding {
  protected EnterEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EnterEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates enter_email_fragment and builds the binding in one step; when attachToRoot is
    // false, root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<EnterEmailFragmentBinding>inflateInternal(inflater, R.layout.enter_email_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is detached.
    return inflate(inflater, null, false);
  }

  public static EnterEmailFragmentBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from enter_email_fragment.
    return (EnterEmailFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.enter_email_fragment);
  }
}
