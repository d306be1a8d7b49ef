/*
 * Abstract binding for the picture_logo_fragment layout. It exposes two logo image views, one for
 * the account picture and one for the organization logo, plus a bindable view-model field. The
 * view-model setter is abstract, so the subclass decides how a new model is registered and
 * rebound, while the getter just returns the stored field. The static inflate and bind helpers
 * return that subclass through the default binding component.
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
 * Binding for picture_logo_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class PictureLogoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.LogoImageView pictureAccount;

  @NonNull
  public final com.dorrodor.common.view.components.LogoImageView pictureOrganization;

  /**
   * Written only by the subclass's setViewModel, and read by getViewModel and by the subclass's
   * executeBindings. Null is allowed and leaves the image views untouched.
   */
  @Bindable
  protected com.dorrodor.pictureLogo.viewmodel.PictureLogoViewModel mViewModel;

  /**
   * The subclass passes a local field count of 1, reserving slot 0 for observing the view model.
   */
  protected PictureLogoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.LogoImageView pictureAccount, com.dorrodor.common.view.components.LogoImageView pictureOrganization) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureAccount = pictureAccount;
    this.pictureOrganization = pictureOrganization;
  }

  /**
   * The concrete class registers the model for change callbacks, marks it dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.pictureLogo.viewmodel.PictureLogoViewModel viewModel);

  @Nullable
  public com.dorrodor.pictureLogo.viewmodel.PictureLogoViewModel getViewModel() {
    // Returns whatever the last setViewModel stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static PictureLogoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates picture_logo_fragment. No view model is set yet, so the image views keep their
    // layout defaults until one is supplied.
    return ViewDataBinding.<PictureLogoFragmentBinding>inflateInternal(inflater, R.layout.picture_logo_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PictureLogoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  public static PictureLogoFragmentBinding bind(@NonNull View view) {
    // Binds an existing picture_logo_fragment view. The cast fails for views from other layouts.
    return (PictureLogoFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.picture_logo_fragment);
  }
}
