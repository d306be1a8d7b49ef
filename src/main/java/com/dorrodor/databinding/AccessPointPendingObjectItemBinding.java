/*
 * Declares the binding type for the access_point_pending_object_item layout. It exposes its send
 * FlatButton and identifier text view and holds four nullable bindable variables: identifier,
 * title, isCommand and description. Each variable is read through a getter and written through an
 * abstract setter that a concrete class implements. Static inflate and bind methods resolve the
 * concrete binding.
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
 * Binding for access_point_pending_object_item: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointPendingObjectItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.FlatButton buttonSend;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing viewIdentifier;

  /**
   * Each bindable field stays null until its setter is called, and the getter returns the field as
   * it is.
   */
  @Bindable
  protected java.lang.String mIdentifier;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * A boxed Boolean, so null is a third state that differs from false.
   */
  @Bindable
  protected java.lang.Boolean mIsCommand;

  @Bindable
  protected java.lang.String mDescription;

  /**
   * The button and text view arrive already found in the inflated tree.
   */
  protected AccessPointPendingObjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.FlatButton buttonSend, com.dorrodor.common.view.components.SCTextViewNoLineSpacing viewIdentifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSend = buttonSend;
    this.viewIdentifier = viewIdentifier;
  }

  /**
   * The four setters are abstract so a concrete class can mark a change and request a rebind.
   */
  public abstract void setIdentifier(@Nullable java.lang.String identifier);

  @Nullable
  public java.lang.String getIdentifier() {
    return mIdentifier;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setIsCommand(@Nullable java.lang.Boolean isCommand);

  @Nullable
  public java.lang.Boolean getIsCommand() {
    return mIsCommand;
  }

  public abstract void setDescription(@Nullable java.lang.String description);

  @Nullable
  public java.lang.String getDescription() {
    return mDescription;
  }

  @NonNull
  public static AccessPointPendingObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointPendingObjectItemBinding>inflateInternal(inflater, R.layout.access_point_pending_object_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointPendingObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static AccessPointPendingObjectItemBinding bind(@NonNull View view) {
    // The cast holds only for the root view of access_point_pending_object_item.
    return (AccessPointPendingObjectItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_pending_object_item);
  }
}
