/*
 * Declares the binding for session_item_view. It exposes no view fields, only a
 * SessionItemViewModel variable held in mViewModel, which subclasses set through setViewModel and
 * callers read back with getViewModel. The static inflate and bind methods get an instance from
 * the data binding runtime.
 */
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
  /**
   * Written only by the subclass's setViewModel, and may be null.
   */
  @Bindable
  protected com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel mViewModel;

  protected SessionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, watches it for changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionItemViewBinding>inflateInternal(inflater, R.layout.session_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a session_item_view layout, because the cast is unchecked.
   */
  public static SessionItemViewBinding bind(@NonNull View view) {
    return (SessionItemViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_item_view);
  }
}
