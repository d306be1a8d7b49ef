/*
 * Gives typed access to the support_hours_day_card layout and its single bindable view model,
 * while the actual rebinding is done by a concrete subclass. The inflate overloads create the
 * layout themselves, and bind wraps a view that was already inflated. The overloads without a
 * component pass the library's default component, so every path ends in the same ViewDataBinding
 * helpers with the same layout resource.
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
import com.dorrodor.support.SupportHoursDayCardViewModel;

public abstract class SupportHoursDayCardBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel and is read back by getViewModel. It stays null
   * until a subclass stores a model.
   */
  @Bindable
  protected SupportHoursDayCardViewModel mViewModel;

  protected SupportHoursDayCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable SupportHoursDayCardViewModel viewModel);

  @Nullable
  public SupportHoursDayCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportHoursDayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportHoursDayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater rules, so with a null root the new view is
    // returned unattached.
    return ViewDataBinding.<SupportHoursDayCardBinding>inflateInternal(inflater, R.layout.support_hours_day_card, root, attachToRoot, component);
  }

  @NonNull
  public static SupportHoursDayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportHoursDayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<SupportHoursDayCardBinding>inflateInternal(inflater, R.layout.support_hours_day_card, null, false, component);
  }

  public static SupportHoursDayCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportHoursDayCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from support_hours_day_card, the layout id handed to
    // bind.
    return (SupportHoursDayCardBinding)bind(component, view, R.layout.support_hours_day_card);
  }
}
