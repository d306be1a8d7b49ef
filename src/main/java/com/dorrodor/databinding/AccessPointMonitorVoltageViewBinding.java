/*
 * Abstract data-binding class for the access_point_monitor_voltage_view layout. It carries four
 * bindable values: a title string, a title resource id, a value string and a visibility.
 * Subclasses implement the setters and write the protected fields the getters return. The static
 * factories inflate the layout or bind an existing view, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class AccessPointMonitorVoltageViewBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected int mTitleResId;

  @Bindable
  protected String mValue;

  /**
   * The subclass hands this unchanged to the root view's setVisibility, so it takes View.VISIBLE,
   * INVISIBLE or GONE; the default 0 equals View.VISIBLE.
   */
  @Bindable
  protected int mVisibility;

  protected AccessPointMonitorVoltageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setTitleResId(int titleResId);

  public abstract void setValue(@Nullable String value);

  public abstract void setVisibility(int visibility);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public int getTitleResId() {
    return mTitleResId;
  }

  @Nullable
  public String getValue() {
    return mValue;
  }

  public int getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static AccessPointMonitorVoltageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument overload inflates with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_voltage_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorVoltageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorVoltageViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_voltage_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorVoltageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.access_point_monitor_voltage_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccessPointMonitorVoltageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root view unattached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<AccessPointMonitorVoltageViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_voltage_view, null, false, component);
  }

  public static AccessPointMonitorVoltageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccessPointMonitorVoltageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the layout id picks the binding class to build.
    return (AccessPointMonitorVoltageViewBinding)bind(component, view, R.layout.access_point_monitor_voltage_view);
  }
}
