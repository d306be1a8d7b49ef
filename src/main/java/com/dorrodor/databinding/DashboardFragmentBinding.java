/*
 * Gives typed access to the dashboard_fragment layout, which exposes no named views or variables,
 * so the class only offers inflate and bind, both through the default binding component.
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
 * Binding for dashboard_fragment: its views that the code reads.
 */
public abstract class DashboardFragmentBinding extends ViewDataBinding {
  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static DashboardFragmentBinding bind(@NonNull View view) {
    // Expects a view whose tree was built from dashboard_fragment.
    return (DashboardFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashboard_fragment);
  }
}
