/*
 * Declares the binding for the access_point_details_end_user_activity layout. It exposes its tab
 * layout and view pager as public fields and has no variables. The subclass constructor passes the
 * two located views up to be stored. Static factories inflate the layout or wrap an existing view
 * through the data binding library.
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
 * Binding for access_point_details_end_user_activity: its views that the code reads.
 */
public abstract class AccessPointDetailsEndUserActivityBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id tab_layout.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Set once in the constructor from the view with id view_pager.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected AccessPointDetailsEndUserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AccessPointDetailsEndUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointDetailsEndUserActivityBinding>inflateInternal(inflater, R.layout.access_point_details_end_user_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsEndUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static AccessPointDetailsEndUserActivityBinding bind(@NonNull View view) {
    return (AccessPointDetailsEndUserActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_details_end_user_activity);
  }
}
