/*
 * Declares the bindable state and the entry points for the LED layout: an enabled flag, a title
 * and a visibility flag. Each value is held in a protected field that the subclass setters write
 * and the getters read back. Callers get an instance through inflate, which builds
 * R.layout.access_point_monitor_led_view, or through bind, which attaches to a view already
 * inflated from that layout. All of these hand the work to ViewDataBinding.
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

public abstract class AccessPointMonitorLedViewBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mVisibility;

  protected AccessPointMonitorLedViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setters are abstract so the concrete binding can record which value changed and schedule a
   * rebind, while the getters only return the last stored value, which is null until first set.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setTitle(@Nullable String title);

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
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
  public static AccessPointMonitorLedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form, so all the real
    // inflation happens there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorLedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorLedViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_led_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorLedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorLedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<AccessPointMonitorLedViewBinding>inflateInternal(inflater, R.layout.access_point_monitor_led_view, null, false, component);
  }

  public static AccessPointMonitorLedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorLedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // access_point_monitor_led_view.
    return (AccessPointMonitorLedViewBinding)bind(component, view, R.layout.access_point_monitor_led_view);
  }
}
