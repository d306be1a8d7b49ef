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
 * Binding for business_format_price: its views that the code reads.
 */
public abstract class BusinessFormatPriceBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing businessFormatPriceText;

  protected BusinessFormatPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing businessFormatPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessFormatPriceText = businessFormatPriceText;
  }

  @NonNull
  public static BusinessFormatPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessFormatPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessFormatPriceBinding>inflateInternal(inflater, R.layout.business_format_price, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessFormatPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessFormatPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusinessFormatPriceBinding>inflateInternal(inflater, R.layout.business_format_price, null, false, component);
  }

  public static BusinessFormatPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessFormatPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusinessFormatPriceBinding)bind(component, view, R.layout.business_format_price);
  }
}
