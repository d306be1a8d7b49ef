/*
 * Declares the binding type for the empty_list_holder layout: one text view field and an int
 * message property whose setter is left abstract. The static inflate and bind methods resolve that
 * layout id through ViewDataBinding and return the generated binding for it; the overloads without
 * a component pass DataBindingUtil's default component.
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
import com.dorrodor.common.view.components.SCTextView;

public abstract class EmptyListHolderBinding extends ViewDataBinding {
  /**
   * The view whose text is bound from mMessage.
   */
  @NonNull
  public final SCTextView message;

  /**
   * Holds the value last given to setMessage; getMessage returns it.
   */
  @Bindable
  protected int mMessage;

  protected EmptyListHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SCTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * Implemented by the generated subclass, which also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setMessage(int message);

  public int getMessage() {
    return mMessage;
  }

  @NonNull
  public static EmptyListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<EmptyListHolderBinding>inflateInternal(inflater, R.layout.empty_list_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<EmptyListHolderBinding>inflateInternal(inflater, R.layout.empty_list_holder, null, false, component);
  }

  @Nullable
  public static EmptyListHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static EmptyListHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, checking it against the empty_list_holder layout id.
    return (EmptyListHolderBinding)bind(component, view, R.layout.empty_list_holder);
  }
}
