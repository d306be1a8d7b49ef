/*
 * Abstract binding for the home_add_event_item layout that exposes no view fields, only one
 * bindable variable of type HomeForInstallerViewModel. Callers get an instance from an inflate or
 * bind overload, which resolve the layout id and default component, then call setHomeViewModel.
 * The subclass implements that setter and refreshes the layout from the model.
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
import com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel;

public abstract class HomeAddEventItemBinding extends ViewDataBinding {
  @Bindable
  protected HomeForInstallerViewModel mHomeViewModel;

  protected HomeAddEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeAddEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAddEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<HomeAddEventItemBinding>inflateInternal(inflater, R.layout.home_add_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAddEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAddEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<HomeAddEventItemBinding>inflateInternal(inflater, R.layout.home_add_event_item, null, false, component);
  }

  public static HomeAddEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAddEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of home_add_event_item.
    return (HomeAddEventItemBinding)bind(component, view, R.layout.home_add_event_item);
  }

  /**
   * Implemented by the subclass, which also starts observing the given model.
   */
  public abstract void setHomeViewModel(@Nullable HomeForInstallerViewModel homeViewModel);

  @Nullable
  public HomeForInstallerViewModel getHomeViewModel() {
    // Returns null until a model has been set.
    return mHomeViewModel;
  }
}
