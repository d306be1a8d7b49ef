/*
 * Declares the typed RecyclerView and the view-model slot for a page holding one RecyclerView,
 * with static entry points that inflate or bind that layout; the concrete subclass supplies
 * setViewModel and the binding logic.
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
 * Binding for access_point_monitor_bus_2_easy_page: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointMonitorBus2EasyPageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewBus2Easy;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel mViewModel;

  protected AccessPointMonitorBus2EasyPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewBus2Easy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewBus2Easy = recyclerViewBus2Easy;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorBus2EasyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the page layout with the default binding component; with a null root and
    // attachToRoot false the view comes back detached.
    return ViewDataBinding.<AccessPointMonitorBus2EasyPageBinding>inflateInternal(inflater, R.layout.access_point_monitor_bus_2_easy_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointMonitorBus2EasyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointMonitorBus2EasyPageBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return (AccessPointMonitorBus2EasyPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_monitor_bus_2_easy_page);
  }
}
