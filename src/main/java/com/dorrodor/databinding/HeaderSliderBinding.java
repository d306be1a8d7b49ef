/*
 * Declares the binding type for header_slider, which carries no view fields; its static inflate
 * and bind methods look the layout up as R.layout.header_slider with the default binding
 * component.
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
 * Binding for header_slider: its views that the code reads.
 */
public abstract class HeaderSliderBinding extends ViewDataBinding {
  protected HeaderSliderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderSliderBinding>inflateInternal(inflater, R.layout.header_slider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached from any parent.
    return inflate(inflater, null, false);
  }

  public static HeaderSliderBinding bind(@NonNull View view) {
    // Expects the root of an inflated header_slider layout and casts the result.
    return (HeaderSliderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_slider);
  }
}
