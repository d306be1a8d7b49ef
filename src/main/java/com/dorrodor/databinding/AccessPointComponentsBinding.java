/*
 * Abstract binding for the access_point_components layout. It exposes the layout's addComponent
 * view and components LinearLayout as final fields, which the protected constructor fills once.
 * The static inflate and bind methods create the binding either from a LayoutInflater or from a
 * view already inflated from that layout.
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
 * Binding for access_point_components: its views that the code reads.
 */
public abstract class AccessPointComponentsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View addComponent;

  @NonNull
  public final android.widget.LinearLayout components;

  protected AccessPointComponentsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View addComponent, android.widget.LinearLayout components) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComponent = addComponent;
    this.components = components;
  }

  @NonNull
  public static AccessPointComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only lends its
    // layout params.
    return ViewDataBinding.<AccessPointComponentsBinding>inflateInternal(inflater, R.layout.access_point_components, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointComponentsBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from access_point_components.
    return (AccessPointComponentsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_components);
  }
}
