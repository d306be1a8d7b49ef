/*
 * Declares the typed handle for active_services_enduser_fragment, which exposes its tab layout and
 * view pager as final fields. The static inflate and bind methods create the concrete binding
 * through the default DataBindingComponent, and the subclass fills the fields from the mapped view
 * tree.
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
 * Binding for active_services_enduser_fragment: its views that the code reads.
 */
public abstract class ActiveServicesEnduserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable slots a subclass may register, and the
   * implementation passes 0 because this layout has no variables.
   */
  protected ActiveServicesEnduserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActiveServicesEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, and the binding is returned in
    // both cases.
    return ViewDataBinding.<ActiveServicesEnduserFragmentBinding>inflateInternal(inflater, R.layout.active_services_enduser_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiveServicesEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  public static ActiveServicesEnduserFragmentBinding bind(@NonNull View view) {
    // The view must come from this layout, because the binding is looked up through the layout id
    // passed here.
    return (ActiveServicesEnduserFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.active_services_enduser_fragment);
  }
}
