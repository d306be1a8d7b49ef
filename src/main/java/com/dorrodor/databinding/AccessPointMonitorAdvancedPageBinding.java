/*
 * Declares the binding for the advanced access point monitor page. It exposes an export floating
 * action button, two motor LineCharts with their caption text views, a last-activity warning text
 * view, and the AccessPointMonitorViewModel that the generated subclass binds. Callers obtain an
 * instance through the static inflate or bind methods, which pass layout
 * access_point_monitor_advanced_page to the data binding library. The charts are plain public
 * fields, so their data is supplied through these references rather than through binding
 * expressions in this class.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public abstract class AccessPointMonitorAdvancedPageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonExport;
  /**
   * graphViewMotor1 and graphViewMotor2 are MPAndroidChart line charts. Their captions are
   * textGraphViewMotor1 and textGraphViewMotor2.
   */
  @NonNull
  public final LineChart graphViewMotor1;
  @NonNull
  public final LineChart graphViewMotor2;
  @NonNull
  public final SCTextViewNoLineSpacing textGraphViewMotor1;
  @NonNull
  public final SCTextViewNoLineSpacing textGraphViewMotor2;
  @NonNull
  public final SCTextViewNoLineSpacing textViewLastActivityWarning;
  // variables
  @Bindable
  protected AccessPointMonitorViewModel mViewModel;

  /**
   * Each view is supplied by the generated subclass after mapBindings resolves it.
   * _localFieldCount is passed unchanged to the base class.
   */
  protected AccessPointMonitorAdvancedPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton buttonExport, LineChart graphViewMotor1,
      LineChart graphViewMotor2, SCTextViewNoLineSpacing textGraphViewMotor1,
      SCTextViewNoLineSpacing textGraphViewMotor2,
      SCTextViewNoLineSpacing textViewLastActivityWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExport = buttonExport;
    this.graphViewMotor1 = graphViewMotor1;
    this.graphViewMotor2 = graphViewMotor2;
    this.textGraphViewMotor1 = textGraphViewMotor1;
    this.textGraphViewMotor2 = textGraphViewMotor2;
    this.textViewLastActivityWarning = textViewLastActivityWarning;
  }

  /**
   * The subclass implements this. getViewModel then returns the stored value, which is null until
   * a model is set.
   */
  public abstract void setViewModel(@Nullable AccessPointMonitorViewModel viewModel);

  @Nullable
  public AccessPointMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorAdvancedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. Callers use this path instead of the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorAdvancedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointMonitorAdvancedPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_advanced_page, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointMonitorAdvancedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointMonitorAdvancedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, leaving the caller to place the root view.
    return ViewDataBinding.<AccessPointMonitorAdvancedPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_advanced_page, null, false, component);
  }

  public static AccessPointMonitorAdvancedPageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointMonitorAdvancedPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the concrete binding for a view already inflated from this layout, and the cast
    // fixes the return type.
    return (AccessPointMonitorAdvancedPageBinding)bind(component, view, R.layout.access_point_monitor_advanced_page);
  }
}
