/*
 * Declares the typed handle for one input/output row: three child views plus four bindable values
 * whose setters are abstract, so the implementation subclass stores each value and schedules a
 * rebind. The getters only read the protected fields, so they return the last value a setter
 * stored, or the Java default before any set. The static inflate and bind overloads create or
 * attach the handle for the row layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass this
 * row's layout resource to the ViewDataBinding helpers.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class AccessPointMonitorInputsOutputsItemViewV2Binding extends ViewDataBinding {
  /**
   * Container inside the row, passed in already resolved from the inflated hierarchy; no binding
   * expression writes to it.
   */
  @NonNull
  public final LinearLayout layoutInner;

  @NonNull
  public final SCTextViewNoLineSpacing textViewFunction;

  @NonNull
  public final SCTextViewNoLineSpacing textViewName;

  /**
   * Text color for the function text view; it stays 0 until setColor runs.
   */
  @Bindable
  protected int mColor;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  /**
   * Boxed so it can be null; the implementation treats null the same as false.
   */
  @Bindable
  protected Boolean mVisibility;

  /**
   * Only called from the subclass constructor, with the child views already looked up;
   * _localFieldCount is the number of observable slots the base class reserves, and the
   * implementation passes 0.
   */
  protected AccessPointMonitorInputsOutputsItemViewV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutInner, SCTextViewNoLineSpacing textViewFunction,
      SCTextViewNoLineSpacing textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInner = layoutInner;
    this.textViewFunction = textViewFunction;
    this.textViewName = textViewName;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AccessPointMonitorInputsOutputsItemViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessPointMonitorInputsOutputsItemViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<AccessPointMonitorInputsOutputsItemViewV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_item_view_v2, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorInputsOutputsItemViewV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessPointMonitorInputsOutputsItemViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params until it is added to some
    // container.
    return ViewDataBinding.<AccessPointMonitorInputsOutputsItemViewV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_inputs_outputs_item_view_v2, null, false, component);
  }

  public static AccessPointMonitorInputsOutputsItemViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorInputsOutputsItemViewV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this row layout, typed by the cast.
    return (AccessPointMonitorInputsOutputsItemViewV2Binding)bind(component, view, R.layout.access_point_monitor_inputs_outputs_item_view_v2);
  }
}
