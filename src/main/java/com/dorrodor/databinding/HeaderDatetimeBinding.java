/*
 * Abstract binding for the header_datetime layout that holds final references to five of its
 * views: two icons, the time text view, the now button and the selected-date card. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.header_datetime, and every bind
 * overload wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.FlatButton;
import com.dorrodor.common.view.components.SCTextView;

public abstract class HeaderDatetimeBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and is never reassigned, so it points at the
   * same view for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView iconDateTime;

  @NonNull
  public final SCTextView inputTime;

  @NonNull
  public final FlatButton nowButton;

  @NonNull
  public final CardView viewSelectedDate;

  protected HeaderDatetimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconClear, AppCompatImageView iconDateTime, SCTextView inputTime,
      FlatButton nowButton, CardView viewSelectedDate) {
    // _localFieldCount tells the base class how many observed objects the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClear = iconClear;
    this.iconDateTime = iconDateTime;
    this.inputTime = inputTime;
    this.nowButton = nowButton;
    this.viewSelectedDate = viewSelectedDate;
  }

  @NonNull
  public static HeaderDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<HeaderDatetimeBinding>inflateInternal(inflater, R.layout.header_datetime, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so no parent resolves the
    // layout parameters of its root.
    return ViewDataBinding.<HeaderDatetimeBinding>inflateInternal(inflater, R.layout.header_datetime, null, false, component);
  }

  public static HeaderDatetimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDatetimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a header_datetime layout.
    return (HeaderDatetimeBinding)bind(component, view, R.layout.header_datetime);
  }
}
