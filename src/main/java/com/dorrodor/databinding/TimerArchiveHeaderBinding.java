/*
 * Gives access to the inner layoutHeaderContent LinearLayout of the timer_archive_header layout,
 * plus static helpers that inflate that layout or bind an existing root view through the default
 * binding component.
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
 * Binding for timer_archive_header: its views that the code reads.
 */
public abstract class TimerArchiveHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutHeaderContent;

  /**
   * The header content view is stored once in a final field.
   */
  protected TimerArchiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutHeaderContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeaderContent = layoutHeaderContent;
  }

  @NonNull
  public static TimerArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimerArchiveHeaderBinding>inflateInternal(inflater, R.layout.timer_archive_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimerArchiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static TimerArchiveHeaderBinding bind(@NonNull View view) {
    // The view passed in must be the root of timer_archive_header; the cast sets the return type.
    return (TimerArchiveHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timer_archive_header);
  }
}
