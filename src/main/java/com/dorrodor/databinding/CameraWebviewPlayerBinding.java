/*
 * Provides typed entry points for the camera_webview_player layout. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with the default binding component, and bind wraps a
 * view that is already inflated. No child views or variables are exposed, only the root.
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
 * Binding for camera_webview_player: its views that the code reads.
 */
public abstract class CameraWebviewPlayerBinding extends ViewDataBinding {
  protected CameraWebviewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observables the subclass watches.
    // CameraWebviewPlayerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CameraWebviewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CameraWebviewPlayerBinding>inflateInternal(inflater, R.layout.camera_webview_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraWebviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, attachToRoot is false and the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static CameraWebviewPlayerBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from camera_webview_player.
    return (CameraWebviewPlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_webview_player);
  }
}
