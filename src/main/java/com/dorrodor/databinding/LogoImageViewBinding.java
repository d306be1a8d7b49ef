/*
 * Gives typed access to four views of the logo_image_view layout: a FrameLayout container, a
 * floating action button, an AppCompat image and a label. It declares no variables. The library
 * builds the concrete binding, which passes those views into the protected constructor, while
 * inflate and bind supply the layout id and the default binding component.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for logo_image_view: its views that the code reads.
 */
public abstract class LogoImageViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout containerLogo;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButtonAction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageLogo;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing labelLogo;

  /**
   * Stores each view once in its final field. The argument order must match the order in which the
   * concrete binding casts its mapped views, or views would land in the wrong fields or fail their
   * casts.
   */
  protected LogoImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerLogo, com.google.android.material.floatingactionbutton.FloatingActionButton fabButtonAction, androidx.appcompat.widget.AppCompatImageView imageLogo, com.dorrodor.common.view.components.SCTextViewNoLineSpacing labelLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLogo = containerLogo;
    this.fabButtonAction = fabButtonAction;
    this.imageLogo = imageLogo;
    this.labelLogo = labelLogo;
  }

  /**
   * attachToRoot true adds the inflated view to root, while false only takes root's layout
   * parameters.
   */
  @NonNull
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LogoImageViewBinding>inflateInternal(inflater, R.layout.logo_image_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the view is returned detached.
   */
  @NonNull
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from logo_image_view.
   */
  public static LogoImageViewBinding bind(@NonNull View view) {
    return (LogoImageViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.logo_image_view);
  }
}
