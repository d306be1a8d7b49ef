/*
 * Declares the state and entry points for the second LED layout, which takes a ready-made Drawable
 * as its background instead of an enabled flag, plus a title and a visibility flag. Values live in
 * protected fields that the subclass setters write, and the getters return them, yielding null
 * until each is set. Instances come from inflate, which builds
 * R.layout.access_point_monitor_led_view_v2, or from bind on a view already inflated from it. All
 * of these are routed through ViewDataBinding.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public abstract class AccessPointMonitorLedViewV2Binding extends ViewDataBinding {
  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mVisibility;

  protected AccessPointMonitorLedViewV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The drawable is stored as given, so the caller decides the indicator's look, and null is
   * accepted.
   */
  public abstract void setBackground(@Nullable Drawable background);

  public abstract void setTitle(@Nullable String title);

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static AccessPointMonitorLedViewV2Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorLedViewV2Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorLedViewV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_led_view_v2, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorLedViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorLedViewV2Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller adds the root to a
    // hierarchy later.
    return ViewDataBinding.<AccessPointMonitorLedViewV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_led_view_v2, null, false, component);
  }

  public static AccessPointMonitorLedViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorLedViewV2Binding bind(@NonNull View view,
                                                        @Nullable Object component) {
    // The cast requires the view to come from access_point_monitor_led_view_v2.
    return (AccessPointMonitorLedViewV2Binding)bind(component, view, R.layout.access_point_monitor_led_view_v2);
  }
}
