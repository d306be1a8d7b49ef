/*
 * Gives typed access to the single price text view of business_format_price. Callers create the
 * binding either by inflating that layout or by binding a view that already exists. The static
 * helpers route through ViewDataBinding with the default binding component, and the subclass
 * passes in the view it looked up.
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
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<BusinessFormatPriceBinding>inflateInternal(inflater, R.layout.business_format_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessFormatPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters on the layout's root element are not applied until
    // the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  public static BusinessFormatPriceBinding bind(@NonNull View view) {
    // The result is cast to this type after the lookup matches the view against the
    // business_format_price layout id.
    return (BusinessFormatPriceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_format_price);
  }
}
