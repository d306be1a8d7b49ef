/*
 * Declares the binding for settings_split_view. It has final fields for a ListView, a FrameLayout
 * container and an SCOfflineWarningView, plus a SettingsSplitViewViewModel variable that
 * subclasses set through setViewModel. Callers get an instance from the static inflate or bind
 * methods, which go through the data binding runtime with its default component.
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
 * Binding for settings_split_view: its views that the code reads and the variables that it sets.
 */
public abstract class SettingsSplitViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView listView;

  @NonNull
  public final android.widget.FrameLayout mainContainer;

  @NonNull
  public final com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline;

  /**
   * Set only by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel mViewModel;

  /**
   * The three views arrive already cast from the mapped view array, and the fields never change
   * afterwards.
   */
  protected SettingsSplitViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listView, android.widget.FrameLayout mainContainer, com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.mainContainer = mainContainer;
    this.textViewMessageOffline = textViewMessageOffline;
  }

  /**
   * The implementation stores the model, watches it for changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel viewModel);

  /**
   * May return null before any model has been set.
   */
  @Nullable
  public com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root supplies layout parameters but the result is not added to it.
   */
  @NonNull
  public static SettingsSplitViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SettingsSplitViewBinding>inflateInternal(inflater, R.layout.settings_split_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsSplitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be this layout's root, because the result is cast unchecked.
   */
  public static SettingsSplitViewBinding bind(@NonNull View view) {
    return (SettingsSplitViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.settings_split_view);
  }
}
