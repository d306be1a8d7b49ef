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
 * Binding for business_service_footer_card: its views that the code reads and the variables that it sets.
 */
public abstract class BusinessServiceFooterCardBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton footerButton;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchFooter;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel mViewModel;

  protected BusinessServiceFooterCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton footerButton, androidx.appcompat.widget.SwitchCompat switchFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = footerButton;
    this.switchFooter = switchFooter;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessServiceFooterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessServiceFooterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessServiceFooterCardBinding>inflateInternal(inflater, R.layout.business_service_footer_card, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessServiceFooterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessServiceFooterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusinessServiceFooterCardBinding>inflateInternal(inflater, R.layout.business_service_footer_card, null, false, component);
  }

  public static BusinessServiceFooterCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessServiceFooterCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusinessServiceFooterCardBinding)bind(component, view, R.layout.business_service_footer_card);
  }
}
