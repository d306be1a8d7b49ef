/*
 * Exposes two views of the congratulations_fragment layout as final fields. It offers three static
 * ways to get a binding: inflate with a parent, inflate without one, or bind to a view already
 * inflated from that layout. The subclass in the next file finds the views and hands them to the
 * constructor.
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
 * Binding for congratulations_fragment: its views that the code reads.
 */
public abstract class CongratulationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.DoubleReColorImageView congratualtionsImageView;

  @NonNull
  public final android.view.View congratulationsDone;

  /**
   * The subclass passes the views it found in its bindings array; they are stored once and never
   * reassigned.
   */
  protected CongratulationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.DoubleReColorImageView congratualtionsImageView, android.view.View congratulationsDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.congratualtionsImageView = congratualtionsImageView;
    this.congratulationsDone = congratulationsDone;
  }

  @NonNull
  public static CongratulationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<CongratulationsFragmentBinding>inflateInternal(inflater, R.layout.congratulations_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CongratulationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CongratulationsFragmentBinding bind(@NonNull View view) {
    return (CongratulationsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.congratulations_fragment);
  }
}
