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
    return ViewDataBinding.<BusinessServiceFooterWithButtonCardBinding>inflateInternal(inflater, R.layout.business_service_footer_with_button_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessServiceFooterWithButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BusinessServiceFooterWithButtonCardBinding bind(@NonNull View view) {
    return (BusinessServiceFooterWithButtonCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_service_footer_with_button_card);
  }
}
