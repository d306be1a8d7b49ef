/*
 * Abstract data-binding class for the access_point_monitor_page layout. It holds the view model
 * the layout binds to and offers static factories that either inflate the layout or attach to a
 * view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those hand
 * the layout id to ViewDataBinding. Subclasses implement setViewModel and write the protected
 * field that getViewModel returns.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public abstract class AccessPointMonitorPageBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, so it stays null and getViewModel returns null
   * until that is called.
   */
  @Bindable
  protected AccessPointMonitorViewModel mViewModel;

  protected AccessPointMonitorPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AccessPointMonitorViewModel viewModel);

  @Nullable
  public AccessPointMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_page, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached: the parent is null, so the inflater has no parent to build
    // layout params from.
    return ViewDataBinding.<AccessPointMonitorPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_page, null, false, component);
  }

  public static AccessPointMonitorPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccessPointMonitorPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from access_point_monitor_page; the layout id tells the binding
    // mapper which binding class to build for it.
    return (AccessPointMonitorPageBinding)bind(component, view, R.layout.access_point_monitor_page);
  }
}
