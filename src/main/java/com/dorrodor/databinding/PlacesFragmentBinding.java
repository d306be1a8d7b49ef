/*
 * Declares the binding for the places_fragment layout, which exposes no views and no variables; it
 * holds only the static factories that inflate a new view tree or bind an existing one through the
 * default binding component.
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
 * Binding for places_fragment: its views that the code reads.
 */
public abstract class PlacesFragmentBinding extends ViewDataBinding {
  protected PlacesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlacesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<PlacesFragmentBinding>inflateInternal(inflater, R.layout.places_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlacesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlacesFragmentBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from places_fragment.
    return (PlacesFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.places_fragment);
  }
}
