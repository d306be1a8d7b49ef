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
 * Binding for business_service_footer_with_button_card: its views that the code reads.
 */
public abstract class BusinessServiceFooterWithButtonCardBinding extends ViewDataBinding {
  protected BusinessServiceFooterWithButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BusinessServiceFooterWithButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessServiceFooterWithButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessServiceFooterWithButtonCardBinding>inflateInternal(inflater, R.layout.business_service_footer_with_button_card, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessServiceFooterWithButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessServiceFooterWithButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusinessServiceFooterWithButtonCardBinding>inflateInternal(inflater, R.layout.business_service_footer_with_button_card, null, false, component);
  }

  public static BusinessServiceFooterWithButtonCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessServiceFooterWithButtonCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusinessServiceFooterWithButtonCardBinding)bind(component, view, R.layout.business_service_footer_with_button_card);
  }
}
