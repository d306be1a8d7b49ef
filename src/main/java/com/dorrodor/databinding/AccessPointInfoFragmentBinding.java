/*
 * Binding for the access_point_info_fragment layout, which exposes no views as fields and carries
 * one AccessPoint as its variable. Instances come from the inflate overloads, which build the
 * views from that layout, or from bind, which wraps a view already inflated from it. The overloads
 * without a component fall back to DataBindingUtil's default. The subclass implements
 * setAccessPoint and passes the value to an included installer layout, and getAccessPoint returns
 * the stored field.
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
import com.dorrodor.business.model.accesspoint.AccessPoint;

public abstract class AccessPointInfoFragmentBinding extends ViewDataBinding {
  /**
   * Access point last passed to setAccessPoint, null until then.
   */
  @Bindable
  protected AccessPoint mAccessPoint;

  /**
   * Takes no view fields; the subclass reaches the included layout through its own nested binding.
   */
  protected AccessPointInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations accept null and pass it on to the included layout.
   */
  public abstract void setAccessPoint(@Nullable AccessPoint accessPoint);

  @Nullable
  public AccessPoint getAccessPoint() {
    return mAccessPoint;
  }

  @NonNull
  public static AccessPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  @Deprecated
  public static AccessPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointInfoFragmentBinding>inflateInternal(inflater, R.layout.access_point_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the views with no parent, so the caller attaches the root itself.
   */
  @NonNull
  @Deprecated
  public static AccessPointInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointInfoFragmentBinding>inflateInternal(inflater, R.layout.access_point_info_fragment, null, false, component);
  }

  @NonNull
  public static AccessPointInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from this layout, as its id is passed along and the result is
   * cast to this type.
   */
  @NonNull
  @Deprecated
  public static AccessPointInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointInfoFragmentBinding)bind(component, view, R.layout.access_point_info_fragment);
  }
}
