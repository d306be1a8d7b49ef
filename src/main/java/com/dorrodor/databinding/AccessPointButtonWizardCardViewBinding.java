/*
 * Holds final references to the views of the access_point_button_wizard_card_view layout and a
 * nullable view model, and offers static factories that inflate or bind that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those hand the layout id to ViewDataBinding, casting the result to this type. setViewModel
 * is abstract, so a subclass decides how a new model is stored and shown; getViewModel only reads
 * the protected field.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.ImagePickerView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.wizard.viewModel.AccessPointButtonWizardCardViewModel;

public abstract class AccessPointButtonWizardCardViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImagePickerView imageView;

  @NonNull
  public final SCTextViewNoLineSpacing textView;

  @Bindable
  protected AccessPointButtonWizardCardViewModel mViewModel;

  /**
   * The views arrive already located in the root, and _localFieldCount tells the parent how many
   * observable fields the subclass will register.
   */
  protected AccessPointButtonWizardCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImagePickerView imageView,
      SCTextViewNoLineSpacing textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable AccessPointButtonWizardCardViewModel viewModel);

  @Nullable
  public AccessPointButtonWizardCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointButtonWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointButtonWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<AccessPointButtonWizardCardViewBinding>inflateInternal(inflater, R.layout.access_point_button_wizard_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointButtonWizardCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointButtonWizardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated view without a parent, so
    // the caller must add getRoot() to a container itself.
    return ViewDataBinding.<AccessPointButtonWizardCardViewBinding>inflateInternal(inflater, R.layout.access_point_button_wizard_card_view, null, false, component);
  }

  @NonNull
  public static AccessPointButtonWizardCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointButtonWizardCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the parent's bind is cast to this
    // type.
    return (AccessPointButtonWizardCardViewBinding)bind(component, view, R.layout.access_point_button_wizard_card_view);
  }
}
