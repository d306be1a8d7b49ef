/*
 * Exposes four views of the marker layout, an image picker, an arrow, a content view and a
 * selection view, with no data variables. Static factories inflate the layout or bind an existing
 * root view through DataBindingUtil's default component.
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
 * Binding for marker: its views that the code reads.
 */
public abstract class MarkerBinding extends ViewDataBinding {
  /**
   * These views are located by id and the binding never writes to them, so callers set their
   * content directly through these fields.
   */
  @NonNull
  public final com.dorrodor.common.view.components.ImagePickerView imageView;

  @NonNull
  public final com.dorrodor.common.view.components.ArrowView viewArrowDown;

  @NonNull
  public final android.view.View viewContent;

  @NonNull
  public final android.view.View viewSelected;

  /**
   * The subclass passes a local field count of 0, since nothing in this layout is observed.
   */
  protected MarkerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.ImagePickerView imageView, com.dorrodor.common.view.components.ArrowView viewArrowDown, android.view.View viewContent, android.view.View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.viewArrowDown = viewArrowDown;
    this.viewContent = viewContent;
    this.viewSelected = viewSelected;
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root.
    return ViewDataBinding.<MarkerBinding>inflateInternal(inflater, R.layout.marker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static MarkerBinding bind(@NonNull View view) {
    // view must be the root of an inflated marker layout for the cast to succeed.
    return (MarkerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.marker);
  }
}
