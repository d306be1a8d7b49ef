/*
 * Declares the typed handle for the network_stats_card layout, which has no variables. It exposes
 * only the stats message text view, as a public final field. The static inflate methods inflate
 * the layout with the default binding component; inflate(inflater) neither passes a parent nor
 * attaches the root. bind wraps a view already inflated from that layout.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for network_stats_card: its views that the code reads.
 */
public abstract class NetworkStatsCardBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textMessageStats;

  protected NetworkStatsCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textMessageStats) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once, from the subclass's mapped view, and never reassigned.
    this.textMessageStats = textMessageStats;
  }

  @NonNull
  public static NetworkStatsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NetworkStatsCardBinding>inflateInternal(inflater, R.layout.network_stats_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NetworkStatsCardBinding bind(@NonNull View view) {
    return (NetworkStatsCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.network_stats_card);
  }
}
