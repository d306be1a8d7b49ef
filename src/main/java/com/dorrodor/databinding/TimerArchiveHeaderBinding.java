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
 * Binding for timer_archive_header: its views that the code reads.
 */
public abstract class TimerArchiveHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutHeaderContent;

  protected TimerArchiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutHeaderContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeaderContent = layoutHeaderContent;
  }

  @NonNull
  public static TimerArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimerArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimerArchiveHeaderBinding>inflateInternal(inflater, R.layout.timer_archive_header, root, attachToRoot, component);
  }

  @NonNull
  public static TimerArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimerArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimerArchiveHeaderBinding>inflateInternal(inflater, R.layout.timer_archive_header, null, false, component);
  }

  public static TimerArchiveHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimerArchiveHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimerArchiveHeaderBinding)bind(component, view, R.layout.timer_archive_header);
  }
}
