/*
 * Declares the typed view holder for the pair_device_fragment layout. It exposes the layout's
 * views as final fields, holds an optional InstallViewModel, and offers static inflate and bind
 * entry points. Each entry point either passes through the default binding component or receives
 * one, then inflates or binds with this layout resource. Setting the model is left to a subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;
import com.dorrodor.addaccesspoint.viewmodel.InstallViewModel;
import com.dorrodor.common.view.components.FlatButton;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public abstract class PairDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RaisedButton buttonContinue;

  @NonNull
  public final FlatButton buttonStandardUser;

  @NonNull
  public final RaisedButton buttonUserManager;

  @NonNull
  public final LinearLayout layoutAskUserRole;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final RecyclerView recyclerViewAccessPoints;

  @NonNull
  public final SCTextViewNoLineSpacing textViewAskUserRole;

  @NonNull
  public final SCTextViewNoLineSpacing textViewSuccessMessage;

  /**
   * Marked bindable so the model can be reached through the data-binding variable mechanism;
   * getViewModel returns it as stored, possibly null.
   */
  @Bindable
  protected InstallViewModel mViewModel;

  /**
   * Receives the views already resolved by the subclass and stores each in its public final field;
   * _localFieldCount tells the base how many observable slots to track.
   */
  protected PairDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RaisedButton buttonContinue, FlatButton buttonStandardUser, RaisedButton buttonUserManager,
      LinearLayout layoutAskUserRole, LinearLayout layoutSuccess,
      RecyclerView recyclerViewAccessPoints, SCTextViewNoLineSpacing textViewAskUserRole,
      SCTextViewNoLineSpacing textViewSuccessMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonStandardUser = buttonStandardUser;
    this.buttonUserManager = buttonUserManager;
    this.layoutAskUserRole = layoutAskUserRole;
    this.layoutSuccess = layoutSuccess;
    this.recyclerViewAccessPoints = recyclerViewAccessPoints;
    this.textViewAskUserRole = textViewAskUserRole;
    this.textViewSuccessMessage = textViewSuccessMessage;
  }

  /**
   * Implemented by the subclass, which decides whether changing the model triggers any rebind.
   */
  public abstract void setViewModel(@Nullable InstallViewModel viewModel);

  @Nullable
  public InstallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PairDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates this layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return inflateInternal(inflater, R.layout.pair_device_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PairDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflateInternal(inflater, R.layout.pair_device_fragment, null, false, bindingComponent);
  }

  public static PairDeviceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairDeviceFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of a pair_device_fragment layout.
    return (PairDeviceFragmentBinding)bind(bindingComponent, view, R.layout.pair_device_fragment);
  }
}
