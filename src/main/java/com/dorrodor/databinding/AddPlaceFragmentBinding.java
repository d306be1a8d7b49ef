/*
 * Exposes four views of add_place_fragment as public final fields and holds the view model
 * variable that drives the rest of the screen. The subclass constructor hands in the views it
 * looked up. setViewModel is left abstract here; the subclass stores the model and schedules a
 * rebind. The static inflate and bind methods create or attach a binding for that layout.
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
 * Binding for add_place_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AddPlaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress;

  @NonNull
  public final com.dorrodor.common.view.components.ImagePickerView imagePickerView;

  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType;

  /**
   * Set by setViewModel in the subclass; it stays null until then, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected com.dorrodor.place.edit.AddPlaceViewModel mViewModel;

  /**
   * Each view argument must already be cast to its field type; the fields are final, so they are
   * fixed for the life of the binding.
   */
  protected AddPlaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAddress, com.dorrodor.common.view.components.ImagePickerView imagePickerView, com.google.android.gms.maps.MapView mapView, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAddress = autoCompleteAddress;
    this.imagePickerView = imagePickerView;
    this.mapView = mapView;
    this.spinnerType = spinnerType;
  }

  /**
   * Callers should use this rather than writing mViewModel, since the implementation also
   * registers for changes and marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.place.edit.AddPlaceViewModel viewModel);

  @Nullable
  public com.dorrodor.place.edit.AddPlaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AddPlaceFragmentBinding>inflateInternal(inflater, R.layout.add_place_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddPlaceFragmentBinding bind(@NonNull View view) {
    return (AddPlaceFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_place_fragment);
  }
}
