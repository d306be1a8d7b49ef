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
 * Binding for configure_access_point_fragment: its views that the code reads.
 */
public abstract class ConfigureAccessPointFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View box;

  @NonNull
  public final com.dorrodor.common.view.components.NewFlatButton buttonComplete;

  @NonNull
  public final com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding editAccessPointLayout;

  @NonNull
  public final android.view.View messageStringResId;

  @NonNull
  public final android.view.View network;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing titleStringResId;

  protected ConfigureAccessPointFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View box, com.dorrodor.common.view.components.NewFlatButton buttonComplete, com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding editAccessPointLayout, android.view.View messageStringResId, android.view.View network, com.dorrodor.common.view.components.SCTextViewNoLineSpacing titleStringResId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.box = box;
    this.buttonComplete = buttonComplete;
    this.editAccessPointLayout = editAccessPointLayout;
    this.messageStringResId = messageStringResId;
    this.network = network;
    this.titleStringResId = titleStringResId;
  }

  @NonNull
  public static ConfigureAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigureAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureAccessPointFragmentBinding>inflateInternal(inflater, R.layout.configure_access_point_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigureAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConfigureAccessPointFragmentBinding>inflateInternal(inflater, R.layout.configure_access_point_fragment, null, false, component);
  }

  public static ConfigureAccessPointFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureAccessPointFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureAccessPointFragmentBinding)bind(component, view, R.layout.configure_access_point_fragment);
  }
}
