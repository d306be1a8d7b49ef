/*
 * Exposes the views of the gallery preview layout to callers as public final fields. It has three
 * static factories: two inflate a new view tree, and one binds an existing one. Each factory
 * returns the concrete subclass that the binding library builds for this layout.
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
 * Binding for access_point_gallery_preview: its views that the code reads.
 */
public abstract class AccessPointGalleryPreviewBinding extends ViewDataBinding {
  /**
   * The web-view player that shows the camera preview.
   */
  @NonNull
  public final com.dorrodor.gallery.utils.CameraWebviewPlayerView cameraWebviewPlayer;

  @NonNull
  public final android.widget.FrameLayout containerPreview;

  @NonNull
  public final android.view.View statusViewEnduser;

  @NonNull
  public final android.view.View statusViewInstaller;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTimestamp;

  @NonNull
  public final android.view.View viewOverlay;

  /**
   * Stores the views in the order the subclass passes them. The subclass must keep the same order
   * as this parameter list.
   */
  protected AccessPointGalleryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.gallery.utils.CameraWebviewPlayerView cameraWebviewPlayer, android.widget.FrameLayout containerPreview, android.view.View statusViewEnduser, android.view.View statusViewInstaller, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTimestamp, android.view.View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraWebviewPlayer = cameraWebviewPlayer;
    this.containerPreview = containerPreview;
    this.statusViewEnduser = statusViewEnduser;
    this.statusViewInstaller = statusViewInstaller;
    this.textViewTimestamp = textViewTimestamp;
    this.viewOverlay = viewOverlay;
  }

  @NonNull
  public static AccessPointGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout resource and builds its binding with the default binding component. With
    // attachToRoot false, the root is used only for layout parameters.
    return ViewDataBinding.<AccessPointGalleryPreviewBinding>inflateInternal(inflater, R.layout.access_point_gallery_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The inflated view therefore gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static AccessPointGalleryPreviewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view must come from access_point_gallery_preview,
    // and the result is cast to this type.
    return (AccessPointGalleryPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_gallery_preview);
  }
}
