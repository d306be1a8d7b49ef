/*
 * Declares the binding for the compact archive header layout, which exposes no views or variables
 * and only offers static factories. Each factory passes the layout id and the default binding
 * component to the data binding library, which returns the concrete binding for this layout.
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
 * Binding for access_point_configurations_archive_header_compact: its views that the code reads.
 */
public abstract class AccessPointConfigurationsArchiveHeaderCompactBinding extends ViewDataBinding {
  protected AccessPointConfigurationsArchiveHeaderCompactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccessPointConfigurationsArchiveHeaderCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointConfigurationsArchiveHeaderCompactBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_header_compact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointConfigurationsArchiveHeaderCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointConfigurationsArchiveHeaderCompactBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (AccessPointConfigurationsArchiveHeaderCompactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_configurations_archive_header_compact);
  }
}
