/*
 * Typed handle on the complete_address_dialog_fragment layout, exposing a country auto-complete
 * component, the city, civic, street and zip code input components, and a map container. It
 * carries two variables, an AddressInformation view model and a Boolean showVertically. Each has
 * an abstract setter for the concrete subclass and a getter that returns the last value set, or
 * null before any. Instances come from the inflate overloads or from bind on an existing view.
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
 * Binding for complete_address_dialog_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class CompleteAddressDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteCountry;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView city;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView civic;

  /**
   * Exposed as a plain FrameLayout container rather than a typed component.
   */
  @NonNull
  public final android.widget.FrameLayout map;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView street;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView zipCode;

  @Bindable
  protected com.dorrodor.business.model.address.AddressInformation mViewModel;

  /**
   * A boxed Boolean, so besides true and false it can be null, for example before
   * setShowVertically is called.
   */
  @Bindable
  protected java.lang.Boolean mShowVertically;

  /**
   * Views arrive in the same order as the fields they fill, taken by the subclass from its mapped
   * view array.
   */
  protected CompleteAddressDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteCountry, com.dorrodor.common.view.components.HeaderAndEditTextView city, com.dorrodor.common.view.components.HeaderAndEditTextView civic, android.widget.FrameLayout map, com.dorrodor.common.view.components.HeaderAndEditTextView street, com.dorrodor.common.view.components.HeaderAndEditTextView zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteCountry = autoCompleteCountry;
    this.city = city;
    this.civic = civic;
    this.map = map;
    this.street = street;
    this.zipCode = zipCode;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.business.model.address.AddressInformation viewModel);

  @Nullable
  public com.dorrodor.business.model.address.AddressInformation getViewModel() {
    return mViewModel;
  }

  public abstract void setShowVertically(@Nullable java.lang.Boolean showVertically);

  @Nullable
  public java.lang.Boolean getShowVertically() {
    return mShowVertically;
  }

  @NonNull
  public static CompleteAddressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both inflate overloads end here; the layout id decides what is built, and the default
    // binding component is passed along.
    return ViewDataBinding.<CompleteAddressDialogFragmentBinding>inflateInternal(inflater, R.layout.complete_address_dialog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompleteAddressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static CompleteAddressDialogFragmentBinding bind(@NonNull View view) {
    // Casts the binding found for a view inflated from complete_address_dialog_fragment to this
    // type.
    return (CompleteAddressDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.complete_address_dialog_fragment);
  }
}
