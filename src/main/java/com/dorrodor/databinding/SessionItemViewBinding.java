package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for session_item_view: its views that the code reads and the variables that it sets.
 */
public abstract class SessionItemViewBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel mViewModel;

  protected SessionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel viewModel);

  @Nullable
  public com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionItemViewBinding>inflateInternal(inflater, R.layout.session_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SessionItemViewBinding>inflateInternal(inflater, R.layout.session_item_view, null, false, component);
  }

  public static SessionItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SessionItemViewBinding)bind(component, view, R.layout.session_item_view);
  }
}
