/*
 * Typed handle on the client_info layout, exposing the name, email and phone number text views and
 * one ClientInfoViewModel. After inflate or bind, a caller passes the model to setViewModel, which
 * the subclass implements and which leads to all three views being filled from it. getViewModel
 * gives back the last model set, or null before any.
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
 * Binding for client_info: its views that the code reads and the variables that it sets.
 */
public abstract class ClientInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewEmail;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.TextView textViewPhoneNumber;

  /**
   * The subclass reads this when it rebinds; a null model makes each of the three views receive
   * null text.
   */
  @Bindable
  protected com.dorrodor.installer.automationsystems.listmodel.client.details.ClientInfoViewModel mViewModel;

  /**
   * The subclass passes these from mapped slots 1, 2 and 3 in this order: email, name, phone
   * number.
   */
  protected ClientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewEmail, android.widget.TextView textViewName, android.widget.TextView textViewPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewPhoneNumber = textViewPhoneNumber;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listmodel.client.details.ClientInfoViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listmodel.client.details.ClientInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ClientInfoBinding>inflateInternal(inflater, R.layout.client_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root view comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ClientInfoBinding bind(@NonNull View view) {
    // Casts the binding found for a view inflated from client_info to this type.
    return (ClientInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.client_info);
  }
}
