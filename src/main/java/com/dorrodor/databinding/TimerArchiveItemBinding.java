/*
 * Declares the abstract binding for the timer_archive_item layout. It holds final references to
 * the content layout and three text views found in that layout, plus a bindable view model slot
 * that a subclass fills through setViewModel. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.timer_archive_item, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.timeband.listmodel.TimerProfilesArchiveItemViewModel;

public abstract class TimerArchiveItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final SCTextView tvCreatedByValue;

  @NonNull
  public final SCTextView tvLastUpdateValue;

  @NonNull
  public final SCTextView tvNameValue;

  @Bindable
  protected TimerProfilesArchiveItemViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields may be registered.
   */
  protected TimerArchiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutContent, SCTextView tvCreatedByValue, SCTextView tvLastUpdateValue,
      SCTextView tvNameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.tvCreatedByValue = tvCreatedByValue;
    this.tvLastUpdateValue = tvLastUpdateValue;
    this.tvNameValue = tvNameValue;
  }

  public abstract void setViewModel(@Nullable TimerProfilesArchiveItemViewModel viewModel);

  @Nullable
  public TimerProfilesArchiveItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TimerArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with a null root, no parent
    // layout parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimerArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimerArchiveItemBinding>inflateInternal(inflater, R.layout.timer_archive_item, root, attachToRoot, component);
  }

  @NonNull
  public static TimerArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimerArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimerArchiveItemBinding>inflateInternal(inflater, R.layout.timer_archive_item, null, false, component);
  }

  public static TimerArchiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimerArchiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from timer_archive_item.
    return (TimerArchiveItemBinding)bind(component, view, R.layout.timer_archive_item);
  }
}
