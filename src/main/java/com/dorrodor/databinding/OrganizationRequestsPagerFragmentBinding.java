/*
 * Gives typed access to organization_requests_pager_fragment: a SpeedDialView, a TabLayout and a
 * ViewPager held in final fields, with no bindable variables. A concrete subclass finds the three
 * views and hands them to the constructor. Callers get the binding through inflate, or through
 * bind on an existing root.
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
 * Binding for organization_requests_pager_fragment: its views that the code reads.
 */
public abstract class OrganizationRequestsPagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialView speedDial;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The three views arrive in this order; the local field count comes from the subclass.
   */
  protected OrganizationRequestsPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.leinardi.android.speeddial.SpeedDialView speedDial, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedDial = speedDial;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OrganizationRequestsPagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as they do with LayoutInflater; the return value is the
    // binding, not the bare view.
    return ViewDataBinding.<OrganizationRequestsPagerFragmentBinding>inflateInternal(inflater, R.layout.organization_requests_pager_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganizationRequestsPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static OrganizationRequestsPagerFragmentBinding bind(@NonNull View view) {
    // Expects the root of an inflated organization_requests_pager_fragment.
    return (OrganizationRequestsPagerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organization_requests_pager_fragment);
  }
}
