/*
 * Declares the typed handle on the select_device_fragment layout: four views picked out by id,
 * plus two observed variables, an adapter and a view model. Callers get an instance through
 * inflate or bind, which go through ViewDataBinding with the select_device_fragment layout
 * resource and the default binding component. SelectDeviceFragmentBindingImpl fills in the
 * abstract setters, which write the protected fields and schedule a rebind.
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
 * Binding for select_device_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SelectDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchBluetooth;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewBluetooth;

  /**
   * Written by setAdapter in the implementation and returned as is by getAdapter.
   */
  @Bindable
  protected com.dorrodor.addaccesspoint.adapter.SelectDeviceAdapter mAdapter;

  /**
   * Written by setViewModel and read by executeBindings to set emptyCollection's visibility.
   */
  @Bindable
  protected com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel mViewModel;

  /**
   * Stores views the caller has already located. _localFieldCount is the number of observable
   * slots the base class keeps; the implementation passes 1, for the view model.
   */
  protected SelectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.SwitchCompat switchBluetooth, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewBluetooth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCollection = emptyCollection;
    this.recyclerView = recyclerView;
    this.switchBluetooth = switchBluetooth;
    this.textViewBluetooth = textViewBluetooth;
  }

  /**
   * Implementations store the adapter and schedule a rebind that hands it to recyclerView, so
   * passing null detaches the list's adapter on that rebind.
   */
  public abstract void setAdapter(@Nullable com.dorrodor.addaccesspoint.adapter.SelectDeviceAdapter adapter);

  @Nullable
  public com.dorrodor.addaccesspoint.adapter.SelectDeviceAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations also observe the view model, so its later changes mark the binding dirty; null
   * stops that observation and leaves emptyCollection's visibility as it is.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel viewModel);

  @Nullable
  public com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SelectDeviceFragmentBinding>inflateInternal(inflater, R.layout.select_device_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an already inflated view; the cast expects it to come from select_device_fragment.
   */
  public static SelectDeviceFragmentBinding bind(@NonNull View view) {
    return (SelectDeviceFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_device_fragment);
  }
}
