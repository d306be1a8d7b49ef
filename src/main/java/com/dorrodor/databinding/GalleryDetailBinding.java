/*
 * Declares typed handles to the gallery_detail layout's image container, image view and loader
 * view, plus static factories. inflate creates a tree from the layout resource, and bind wraps one
 * already inflated from it. The constructor keeps each view in a final field.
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
 * Binding for gallery_detail: its views that the code reads.
 */
public abstract class GalleryDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout containerImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailImage;

  @NonNull
  public final android.view.View loader;

  /**
   * Stores views a subclass located. _localFieldCount is the number of observed fields given to
   * the base class.
   */
  protected GalleryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerImage, androidx.appcompat.widget.AppCompatImageView detailImage, android.view.View loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.detailImage = detailImage;
    this.loader = loader;
  }

  /**
   * Default binding component; with attachToRoot false, root supplies only layout parameters.
   */
  @NonNull
  public static GalleryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GalleryDetailBinding>inflateInternal(inflater, R.layout.gallery_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and false attach return a detached tree.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a tree inflated from gallery_detail, because the layout id picks
   * the binding class.
   */
  public static GalleryDetailBinding bind(@NonNull View view) {
    return (GalleryDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gallery_detail);
  }
}
