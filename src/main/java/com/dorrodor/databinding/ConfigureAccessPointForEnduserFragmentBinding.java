/*
 * Declares the typed handle for the configure_access_point_for_enduser_fragment layout. It exposes
 * the completion button, the scrollable form and two nested bindings for included layouts, and
 * holds an installation view model and an access point view model. Subclasses push these view
 * models into the views through the abstract setters. The static inflate and bind methods resolve
 * the layout by its resource id and use the default binding component when none is passed.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel;
import com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel;
import com.dorrodor.common.view.components.NewFlatButton;

/**
 * Binding for the layout of the access point configuration fragment used in the end user installation.
 */
public abstract class ConfigureAccessPointForEnduserFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected InstallForEnduserViewModel mInstallationViewModel;
  /**
   * Both fields are written by the subclass setters, and the getters here return them as they are,
   * null until set.
   */
  @Bindable
  protected ConfigureAccessPointForEnduserViewModel mViewModel;

  /**
   * Takes views already resolved by the subclass and passes _localFieldCount straight to
   * ViewDataBinding.
   */
  protected ConfigureAccessPointForEnduserFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull NewFlatButton buttonComplete,
      @NonNull EditItemAccessPointFragmentFormBinding editAccessPointLayout,
      @NonNull EnduserInstallationNavigationBinding layoutEnduserNavigation,
      @NonNull NestedScrollView layoutForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComplete = buttonComplete;
    this.editAccessPointLayout = editAccessPointLayout;
    this.layoutEnduserNavigation = layoutEnduserNavigation;
    this.layoutForm = layoutForm;
  }

  @Nullable
  public InstallForEnduserViewModel getInstallationViewModel() {
    return mInstallationViewModel;
  }

  /**
   * Left to the subclass, which decides which views depend on the installation view model.
   */
  public abstract void setInstallationViewModel(@Nullable InstallForEnduserViewModel InstallationViewModel);

  @Nullable
  public ConfigureAccessPointForEnduserViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ConfigureAccessPointForEnduserViewModel ViewModel);

  @NonNull
  public final NewFlatButton buttonComplete;

  /**
   * This is a binding of an included layout, not a plain view, so its own variables are set
   * through this object.
   */
  @NonNull
  public final EditItemAccessPointFragmentFormBinding editAccessPointLayout;

  @NonNull
  public final EnduserInstallationNavigationBinding layoutEnduserNavigation;

  @NonNull
  public final NestedScrollView layoutForm;

  /**
   * Uses the default component registered with DataBindingUtil. With attachToRoot true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ConfigureAccessPointForEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ConfigureAccessPointForEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout by its resource id and returns it typed as this binding.
    return ViewDataBinding.<ConfigureAccessPointForEnduserFragmentBinding>inflateInternal(inflater, R.layout.configure_access_point_for_enduser_fragment,root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ConfigureAccessPointForEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so no layout parameters from a container are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ConfigureAccessPointForEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ConfigureAccessPointForEnduserFragmentBinding>inflateInternal(inflater, R.layout.configure_access_point_for_enduser_fragment, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ConfigureAccessPointForEnduserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ConfigureAccessPointForEnduserFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the view came from configure_access_point_for_enduser_fragment, the
    // layout id passed along.
    return (ConfigureAccessPointForEnduserFragmentBinding)bind(bindingComponent, view, R.layout.configure_access_point_for_enduser_fragment);
  }
}
