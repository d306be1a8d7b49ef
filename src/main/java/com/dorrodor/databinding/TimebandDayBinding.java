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
 * Binding for timeband_day: its views that the code reads.
 */
public abstract class TimebandDayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutDayContainer;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName;

  @NonNull
  public final android.view.View viewJollyBadge;

  @NonNull
  public final android.view.View viewSeparator;

  protected TimebandDayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutDayContainer, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDayName, android.view.View viewJollyBadge, android.view.View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutDayContainer = constraintLayoutDayContainer;
    this.textViewDayName = textViewDayName;
    this.viewJollyBadge = viewJollyBadge;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static TimebandDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimebandDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimebandDayBinding>inflateInternal(inflater, R.layout.timeband_day, root, attachToRoot, component);
  }

  @NonNull
  public static TimebandDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimebandDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimebandDayBinding>inflateInternal(inflater, R.layout.timeband_day, null, false, component);
  }

  public static TimebandDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimebandDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimebandDayBinding)bind(component, view, R.layout.timeband_day);
  }
}
