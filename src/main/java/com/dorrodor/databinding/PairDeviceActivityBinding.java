/*
 * Abstract binding for the pair_device_activity layout. It exposes a cancel button, an error
 * container and an error text view as final fields, which the subclass constructor fills from the
 * inflated tree. Both inflate overloads and bind go through the default binding component, so
 * callers get a working instance without naming the concrete class.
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
 * Binding for pair_device_activity: its views that the code reads.
 */
public abstract class PairDeviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonCancel;

  @NonNull
  public final android.widget.LinearLayout layoutError;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewError;

  /**
   * The views arrive already resolved. _localFieldCount is the number of observables the subclass
   * tracks, and the concrete class passes 0.
   */
  protected PairDeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonCancel, android.widget.LinearLayout layoutError, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.layoutError = layoutError;
    this.textViewError = textViewError;
  }

  @NonNull
  public static PairDeviceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates by layout resource id. When attachToRoot is false, root only supplies layout
    // parameters and the returned root view is not added to it.
    return ViewDataBinding.<PairDeviceActivityBinding>inflateInternal(inflater, R.layout.pair_device_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PairDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static PairDeviceActivityBinding bind(@NonNull View view) {
    // Reuses a view that was already inflated from pair_device_activity. The cast assumes the view
    // really came from that layout.
    return (PairDeviceActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pair_device_activity);
  }
}
