/*
 * Declares the typed handle for the authorized-countries fragment layout: one description text
 * view and a bindable AuthorizedCountriesViewModel that a subclass stores. inflate builds the
 * handle from the layout resource, and bind wraps an existing view from that layout. Both use the
 * default binding component. AuthorizedCountriesFragmentBindingImpl supplies the setter and the
 * dirty-flag handling.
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
 * Binding for authorized_countries_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AuthorizedCountriesFragmentBinding extends ViewDataBinding {
  /**
   * Final, non-null and set once from the constructor.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing dialogDescription;

  /**
   * Stored by the subclass setter and read by getViewModel. It stays null until a model is set.
   */
  @Bindable
  protected com.dorrodor.organization.authorizedcountries.AuthorizedCountriesViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass registers; the Impl passes 1.
   */
  protected AuthorizedCountriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing dialogDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDescription = dialogDescription;
  }

  /**
   * The Impl stores the model, registers for its changes in slot 0 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.organization.authorizedcountries.AuthorizedCountriesViewModel viewModel);

  @Nullable
  public com.dorrodor.organization.authorizedcountries.AuthorizedCountriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthorizedCountriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the view detached and uses root only for layout parameters.
    return ViewDataBinding.<AuthorizedCountriesFragmentBinding>inflateInternal(inflater, R.layout.authorized_countries_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthorizedCountriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters reach the inflated root.
    return inflate(inflater, null, false);
  }

  public static AuthorizedCountriesFragmentBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from authorized_countries_fragment.
    return (AuthorizedCountriesFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.authorized_countries_fragment);
  }
}
