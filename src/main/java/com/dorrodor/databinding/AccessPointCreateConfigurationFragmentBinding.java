/*
 * Declares the binding for the access_point_create_configuration_fragment layout. It holds an
 * AccessPointCreateConfigurationViewModel variable and static factories that either inflate the
 * layout or wrap an existing view. Subclasses implement setViewModel and keep the value in
 * mViewModel, which getViewModel returns. The factories hand the layout id and the default binding
 * component to the data binding library, which returns the concrete binding.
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
 * Binding for access_point_create_configuration_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointCreateConfigurationFragmentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel just reads it.
   */
  @Bindable
  protected com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointCreateConfigurationViewModel mViewModel;

  protected AccessPointCreateConfigurationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointCreateConfigurationViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointCreateConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointCreateConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointCreateConfigurationFragmentBinding>inflateInternal(inflater, R.layout.access_point_create_configuration_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointCreateConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return inflate(inflater, null, false);
  }

  public static AccessPointCreateConfigurationFragmentBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout.
    return (AccessPointCreateConfigurationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_create_configuration_fragment);
  }
}
