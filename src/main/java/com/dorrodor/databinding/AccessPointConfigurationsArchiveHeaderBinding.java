/*
 * Declares the binding for the access_point_configurations_archive_header layout. It holds the
 * AccessPointConfigurationsArchiveViewModel variable that the layout's expressions read. Static
 * factories either inflate the layout or wrap a view that already exists. Subclasses implement
 * setViewModel and must store the value in mViewModel so that getViewModel returns it. The
 * factories pass the layout id and the default binding component to the data binding library,
 * which returns the concrete binding for this layout.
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
 * Binding for access_point_configurations_archive_header: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointConfigurationsArchiveHeaderBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setViewModel and is null before the first call. The subclass
   * reads it when it rebinds.
   */
  @Bindable
  protected com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel mViewModel;

  protected AccessPointConfigurationsArchiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointConfigurationsArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointConfigurationsArchiveHeaderBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointConfigurationsArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointConfigurationsArchiveHeaderBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (AccessPointConfigurationsArchiveHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_configurations_archive_header);
  }
}
