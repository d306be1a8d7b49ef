/*
 * Declares the views of the timeband_day layout that other code reads, and offers static ways to
 * inflate that layout or to attach to an already inflated one; both paths go through the default
 * binding component and return the concrete binding for the layout.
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

  /**
   * Stores each view once; the fields are final, so a binding always points at the views of the
   * tree it was built from.
   */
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
    return ViewDataBinding.<TimebandDayBinding>inflateInternal(inflater, R.layout.timeband_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimebandDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a timeband_day layout; the result is cast to this type.
   */
  public static TimebandDayBinding bind(@NonNull View view) {
    return (TimebandDayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timeband_day);
  }
}
