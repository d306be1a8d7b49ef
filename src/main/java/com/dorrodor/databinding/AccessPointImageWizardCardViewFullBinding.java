/*
 * Gives typed access to the views of the access_point_image_wizard_card_view_full layout and holds
 * the view model that layout shows. Callers get an instance from an inflate overload, which builds
 * the views from that layout resource, or from bind, which wraps a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, and those hand the layout id to ViewDataBinding. A subclass must implement
 * setViewModel and copy the model into the views, while getViewModel just returns the stored
 * field.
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
import com.dorrodor.common.view.components.ImagePickerView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel;

public abstract class AccessPointImageWizardCardViewFullBinding extends ViewDataBinding {
  /**
   * Image picker found in the layout; the constructor sets it once and it is never reassigned
   * afterwards.
   */
  @NonNull
  public final ImagePickerView imageView;

  @NonNull
  public final SCTextViewNoLineSpacing textView;

  /**
   * Model last passed to setViewModel, or null before the first call; getViewModel reads it
   * directly.
   */
  @Bindable
  protected AccessPointImageWizardCardViewModel mViewModel;

  /**
   * Takes the views the subclass has already found; the local field count tells the base class how
   * many observable values the subclass tracks.
   */
  protected AccessPointImageWizardCardViewFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImagePickerView imageView, SCTextViewNoLineSpacing textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Implementations store the model and schedule a refresh; null is accepted and clears the label.
   */
  public abstract void setViewModel(@Nullable AccessPointImageWizardCardViewModel viewModel);

  @Nullable
  public AccessPointImageWizardCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static AccessPointImageWizardCardViewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointImageWizardCardViewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointImageWizardCardViewFullBinding>inflateInternal(inflater, R.layout.access_point_image_wizard_card_view_full, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointImageWizardCardViewFullBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static AccessPointImageWizardCardViewFullBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccessPointImageWizardCardViewFullBinding>inflateInternal(inflater, R.layout.access_point_image_wizard_card_view_full, null, false, component);
  }

  @NonNull
  public static AccessPointImageWizardCardViewFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout, because that layout id is passed along and the result is
   * cast to this type.
   */
  @NonNull
  @Deprecated
  public static AccessPointImageWizardCardViewFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessPointImageWizardCardViewFullBinding)bind(component, view, R.layout.access_point_image_wizard_card_view_full);
  }
}
