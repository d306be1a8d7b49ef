/*
 * Declares the base binding for the network stats list layout. It holds the RecyclerView that the
 * generated subclass passes in and the NetworkSetupViewModel variable, and it offers static
 * inflate and bind entry points. Both inflate overloads end in inflateInternal with the default
 * DataBindingComponent; the one-argument form inflates with no parent and does not attach. bind
 * wraps a view that is already inflated.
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
 * Binding for network_stats_list: its views that the code reads and the variables that it sets.
 */
public abstract class NetworkStatsListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views and final afterward, so callers can
   * read it directly to set up the list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel; getViewModel only reads it, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel mViewModel;

  protected NetworkStatsListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * NetworkStatsListBindingImpl registers the view model for change callbacks, stores it here and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel);

  @Nullable
  public com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NetworkStatsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id tells the data binding library which generated binding to build for the
    // inflated views.
    return ViewDataBinding.<NetworkStatsListBinding>inflateInternal(inflater, R.layout.network_stats_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkStatsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static NetworkStatsListBinding bind(@NonNull View view) {
    // Looks up the binding through the default component and casts it to this type.
    return (NetworkStatsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.network_stats_list);
  }
}
