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
 * Binding for interventions_history_fragment: its views that the code reads.
 */
public abstract class InterventionsHistoryFragmentBinding extends ViewDataBinding {
  protected InterventionsHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InterventionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterventionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InterventionsHistoryFragmentBinding>inflateInternal(inflater, R.layout.interventions_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InterventionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterventionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InterventionsHistoryFragmentBinding>inflateInternal(inflater, R.layout.interventions_history_fragment, null, false, component);
  }

  public static InterventionsHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterventionsHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InterventionsHistoryFragmentBinding)bind(component, view, R.layout.interventions_history_fragment);
  }
}
