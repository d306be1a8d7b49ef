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
 * Binding for access_point_configurations_archive_card_item_compact: its views that the code reads.
 */
public abstract class AccessPointConfigurationsArchiveCardItemCompactBinding extends ViewDataBinding {
  protected AccessPointConfigurationsArchiveCardItemCompactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointConfigurationsArchiveCardItemCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointConfigurationsArchiveCardItemCompactBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_card_item_compact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointConfigurationsArchiveCardItemCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointConfigurationsArchiveCardItemCompactBinding bind(@NonNull View view) {
    return (AccessPointConfigurationsArchiveCardItemCompactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_configurations_archive_card_item_compact);
  }
}
