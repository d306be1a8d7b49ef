/*
 * Exposes the email input and warning text views of
 * business_model_installer_assign_item_to_enduser_fragment, and holds the view model that the
 * layout reads. The view model sits in a protected @Bindable field. It is written only through the
 * abstract setViewModel, which the subclass implements, and read back through getViewModel.
 * Instances come from inflate or bind, both of which go through ViewDataBinding with the default
 * component.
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
 * Binding for business_model_installer_assign_item_to_enduser_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class BusinessModelInstallerAssignItemToEnduserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextEmail;

  @NonNull
  public final android.widget.TextView textViewWarning;

  /**
   * Null until setViewModel is called, so anything reading it must handle null; getViewModel
   * returns it as is.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.wallet.InstallerAssignItemToEndUserViewModel mViewModel;

  /**
   * The two views are looked up by the subclass and stored once; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected BusinessModelInstallerAssignItemToEnduserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView editTextEmail, android.widget.TextView textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextEmail = editTextEmail;
    this.textViewWarning = textViewWarning;
  }

  /**
   * Left abstract so the implementation can register for the model's change events and schedule a
   * rebind while it stores the value.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.wallet.InstallerAssignItemToEndUserViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.wallet.InstallerAssignItemToEndUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessModelInstallerAssignItemToEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.business_model_installer_assign_item_to_enduser_fragment and returns it
    // typed as this binding; attachToRoot decides whether it is added to root.
    return ViewDataBinding.<BusinessModelInstallerAssignItemToEnduserFragmentBinding>inflateInternal(inflater, R.layout.business_model_installer_assign_item_to_enduser_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessModelInstallerAssignItemToEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root view, because it is inflated with no parent.
    return inflate(inflater, null, false);
  }

  public static BusinessModelInstallerAssignItemToEnduserFragmentBinding bind(@NonNull View view) {
    // Casts the looked-up binding to this type; the view must come from this layout for the lookup
    // to match.
    return (BusinessModelInstallerAssignItemToEnduserFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_model_installer_assign_item_to_enduser_fragment);
  }
}
