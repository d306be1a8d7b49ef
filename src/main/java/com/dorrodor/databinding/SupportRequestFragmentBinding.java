/*
 * Exposes the views of the support_request_fragment layout as public final fields and keeps the
 * bindable request view model for a subclass that drives their visibility. The protected
 * constructor receives every view already looked up, so the fields are fixed once construction
 * ends. The inflate and bind overloads resolve a binding for that one layout resource. When no
 * component is given, they pass the library's default component.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.NewFlatButton;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.support.SupportRequestViewModel;

public abstract class SupportRequestFragmentBinding extends ViewDataBinding {
  /**
   * The subclass hides this button, hoursAvailable and textRequest while the view model reports it
   * is waiting for assistance, and shows them otherwise.
   */
  @NonNull
  public final RaisedButton buttonRequest;

  @NonNull
  public final NewFlatButton buttonStop;

  @NonNull
  public final LinearLayout hoursAvailable;

  @NonNull
  public final SCTextViewNoLineSpacing textFreeText;

  @NonNull
  public final SCTextViewNoLineSpacing textNotificationStart;

  @NonNull
  public final SCTextViewNoLineSpacing textRequest;

  @NonNull
  public final SCTextViewNoLineSpacing textTitleWaiting;

  @NonNull
  public final SCTextViewNoLineSpacing textWaiting;

  /**
   * Written by setViewModel implementations and read by getViewModel. It is null until a model is
   * set.
   */
  @Bindable
  protected SupportRequestViewModel mViewModel;

  /**
   * The views arrive in the declared field order, and the caller maps each layout slot to its
   * matching argument.
   */
  protected SupportRequestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RaisedButton buttonRequest, NewFlatButton buttonStop, LinearLayout hoursAvailable,
      SCTextViewNoLineSpacing textFreeText, SCTextViewNoLineSpacing textNotificationStart,
      SCTextViewNoLineSpacing textRequest, SCTextViewNoLineSpacing textTitleWaiting,
      SCTextViewNoLineSpacing textWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRequest = buttonRequest;
    this.buttonStop = buttonStop;
    this.hoursAvailable = hoursAvailable;
    this.textFreeText = textFreeText;
    this.textNotificationStart = textNotificationStart;
    this.textRequest = textRequest;
    this.textTitleWaiting = textTitleWaiting;
    this.textWaiting = textWaiting;
  }

  /**
   * Implementations register the model for change notifications, store it in mViewModel and
   * request a rebind.
   */
  public abstract void setViewModel(@Nullable SupportRequestViewModel viewModel);

  @Nullable
  public SupportRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This uses the same layout resource as bind, so a view produced here can later be passed to
    // bind.
    return ViewDataBinding.<SupportRequestFragmentBinding>inflateInternal(inflater, R.layout.support_request_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupportRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached.
    return ViewDataBinding.<SupportRequestFragmentBinding>inflateInternal(inflater, R.layout.support_request_fragment, null, false, component);
  }

  public static SupportRequestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportRequestFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to support_request_fragment.
    return (SupportRequestFragmentBinding)bind(component, view, R.layout.support_request_fragment);
  }
}
