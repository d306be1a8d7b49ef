/*
 * Gives typed access to the order_history_header layout and holds its one bindable variable, an
 * OrderHistoryViewModel. Callers get an instance from either inflate overload, or from bind on a
 * root that is already inflated. They then pass a view model to setViewModel, which the concrete
 * subclass implements, and getViewModel returns the stored field.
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
 * Binding for order_history_header: its views that the code reads and the variables that it sets.
 */
public abstract class OrderHistoryHeaderBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots the subclass registers; the
   * concrete subclass passes 1, for the view model.
   */
  protected OrderHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the binding machinery rather than a plain LayoutInflater call, so the
    // result is the binding object; root and attachToRoot follow the usual inflater rules.
    return ViewDataBinding.<OrderHistoryHeaderBinding>inflateInternal(inflater, R.layout.order_history_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a hierarchy that is not attached to anything and
    // takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static OrderHistoryHeaderBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated order_history_header hierarchy.
    return (OrderHistoryHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_history_header);
  }
}
