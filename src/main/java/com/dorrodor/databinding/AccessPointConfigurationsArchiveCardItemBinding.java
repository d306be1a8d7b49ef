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
 * Binding for access_point_configurations_archive_card_item: its views that the code reads.
 */
public abstract class AccessPointConfigurationsArchiveCardItemBinding extends ViewDataBinding {
  protected AccessPointConfigurationsArchiveCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointConfigurationsArchiveCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointConfigurationsArchiveCardItemBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointConfigurationsArchiveCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointConfigurationsArchiveCardItemBinding bind(@NonNull View view) {
    return (AccessPointConfigurationsArchiveCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_configurations_archive_card_item);
  }
}
