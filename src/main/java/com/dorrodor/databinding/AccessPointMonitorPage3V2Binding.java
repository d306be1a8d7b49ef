/*
 * Declares six included area bindings and a view-model slot for a page layout, plus static helpers
 * that inflate or bind it; the concrete subclass supplies setViewModel and the binding behaviour.
 * The constructor only stores the six areas handed to it, in the order its parameters list them.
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

/**
 * Binding for access_point_monitor_page_3_v2: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointMonitorPage3V2Binding extends ViewDataBinding {
  /**
   * Each viewArea field holds the binding of one included area layout, set once in the constructor
   * and marked non-null.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea10;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea11;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea12;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea7;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea8;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea9;

  /**
   * Protected so the subclass's setViewModel can write it; getViewModel returns it, and it stays
   * null until a model is set.
   */
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected AccessPointMonitorPage3V2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea10, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea11, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea12, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea7, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea8, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewArea10 = viewArea10;
    this.viewArea11 = viewArea11;
    this.viewArea12 = viewArea12;
    this.viewArea7 = viewArea7;
    this.viewArea8 = viewArea8;
    this.viewArea9 = viewArea9;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorPage3V2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates access_point_monitor_page_3_v2 with the default component and returns its typed
    // binding; a null root with attachToRoot false yields a detached view.
    return ViewDataBinding.<AccessPointMonitorPage3V2Binding>inflateInternal(inflater, R.layout.access_point_monitor_page_3_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointMonitorPage3V2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  public static AccessPointMonitorPage3V2Binding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return (AccessPointMonitorPage3V2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_monitor_page_3_v2);
  }
}
