/*
 * Binding for the access_point_info_installer layout, which has no view fields and one AccessPoint
 * variable. The info fragment's binding includes this layout and sets that variable through
 * setAccessPoint. Instances come from the inflate overloads, which build the views from the layout
 * resource, or from bind, which wraps an already inflated view. The overloads without a component
 * use DataBindingUtil's default and call the deprecated ones. getAccessPoint returns the stored
 * field, which stays null until a value is set.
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

public abstract class AccessPointInfoInstallerBinding extends ViewDataBinding {
  /**
   * Access point last set through setAccessPoint, or null before that.
   */
  @Bindable
  protected AccessPoint mAccessPoint;

  protected AccessPointInfoInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The including fragment binding calls this with each value it receives, null included.
   */
  public abstract void setAccessPoint(@Nullable AccessPoint accessPoint);

  @Nullable
  public AccessPoint getAccessPoint() {
    return mAccessPoint;
  }

  @NonNull
  public static AccessPointInfoInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  @Deprecated
  public static AccessPointInfoInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointInfoInstallerBinding>inflateInternal(inflater, R.layout.access_point_info_installer, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointInfoInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the views with no parent and no attaching, so the caller places the root itself.
   */
  @NonNull
  @Deprecated
  public static AccessPointInfoInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointInfoInstallerBinding>inflateInternal(inflater, R.layout.access_point_info_installer, null, false, component);
  }

  @NonNull
  public static AccessPointInfoInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout, since its id is passed along and the result is cast to
   * this type.
   */
  @NonNull
  @Deprecated
  public static AccessPointInfoInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointInfoInstallerBinding)bind(component, view, R.layout.access_point_info_installer);
  }
}
