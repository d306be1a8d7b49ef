/*
 * Declares the binding for the loader wizard card layout. It exposes one loader view and the view
 * model field that the generated subclass sets. The static inflate and bind methods all hand
 * layout access_point_loader_wizard_card_view to the data binding library, which builds the
 * concrete subclass.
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
import com.dorrodor.installer.wizard.viewModel.AccessPointLoaderWizardCardViewModel;

public abstract class AccessPointLoaderWizardCardViewBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected AccessPointLoaderWizardCardViewModel mViewModel;

  @NonNull
  public final View viewLoader;

  /**
   * viewLoader is passed in by the subclass, which locates it by its id in the layout rather than
   * by a binding tag.
   */
  protected AccessPointLoaderWizardCardViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View viewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLoader = viewLoader;
  }

  public abstract void setViewModel(@Nullable AccessPointLoaderWizardCardViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  public AccessPointLoaderWizardCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointLoaderWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to the given parent. The component is
    // whatever DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointLoaderWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointLoaderWizardCardViewBinding>inflateInternal(inflater, R.layout.access_point_loader_wizard_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointLoaderWizardCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointLoaderWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<AccessPointLoaderWizardCardViewBinding>inflateInternal(inflater, R.layout.access_point_loader_wizard_card_view, null, false, component);
  }

  public static AccessPointLoaderWizardCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointLoaderWizardCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the subclass from the layout id, and the cast narrows the result to
    // this type.
    return (AccessPointLoaderWizardCardViewBinding)bind(component, view, R.layout.access_point_loader_wizard_card_view);
  }
}
