/*
 * Exposes the warranty container, tab strip, view pager and warranty text of the access point info
 * layout to the activity that uses it. The static inflate and bind methods build the binding tied
 * to access_point_info_activity. They return it through this abstract type.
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
 * Binding for access_point_info_activity: its views that the code reads.
 */
public abstract class AccessPointInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout containerWarranty;

  /**
   * The tab strip shown with the pager below.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing warrantyAP;

  /**
   * Keeps the four views as final fields. The subclass supplies them in this exact parameter
   * order.
   */
  protected AccessPointInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerWarranty, com.google.android.material.tabs.TabLayout tabs, androidx.viewpager.widget.ViewPager viewPager, com.dorrodor.common.view.components.SCTextViewNoLineSpacing warrantyAP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerWarranty = containerWarranty;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.warrantyAP = warrantyAP;
  }

  @NonNull
  public static AccessPointInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and builds its binding with the default component. attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<AccessPointInfoActivityBinding>inflateInternal(inflater, R.layout.access_point_info_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static AccessPointInfoActivityBinding bind(@NonNull View view) {
    // Works only on a view inflated from access_point_info_activity, because the result is cast to
    // this type.
    return (AccessPointInfoActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_info_activity);
  }
}
