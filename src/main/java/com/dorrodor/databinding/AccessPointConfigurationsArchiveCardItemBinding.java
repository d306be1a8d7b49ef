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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointConfigurationsArchiveCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointConfigurationsArchiveCardItemBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointConfigurationsArchiveCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointConfigurationsArchiveCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointConfigurationsArchiveCardItemBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_card_item, null, false, component);
  }

  public static AccessPointConfigurationsArchiveCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointConfigurationsArchiveCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccessPointConfigurationsArchiveCardItemBinding)bind(component, view, R.layout.access_point_configurations_archive_card_item);
  }
}
