/*
 * Declares the binding for access_point_component_view, which exposes no views and no variables.
 * It offers only inflate and bind entry points keyed on that layout's id, which reach one of the
 * implementations below.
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
 * Binding for access_point_component_view: its views that the code reads.
 */
public abstract class AccessPointComponentViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight through, and both implementations in this document pass 0.
   */
  protected AccessPointComponentViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointComponentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointComponentViewBinding>inflateInternal(inflater, R.layout.access_point_component_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  public static AccessPointComponentViewBinding bind(@NonNull View view) {
    return (AccessPointComponentViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_component_view);
  }
}
