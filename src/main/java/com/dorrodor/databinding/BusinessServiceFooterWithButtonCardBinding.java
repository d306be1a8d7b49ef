/*
 * Exposes the two buttons of business_service_footer_with_button_card as fields and holds the
 * footer view model that a subclass renders. Callers get an instance from inflate or from bind on
 * an existing view, and both use DataBindingUtil's default component. A subclass finds the views,
 * passes them to the protected constructor and implements setViewModel.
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
 * Binding for business_service_footer_with_button_card: its views that the code reads and the variables that it sets.
 */
public abstract class BusinessServiceFooterWithButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton firstButton;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton secondButton;

  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel mViewModel;

  protected BusinessServiceFooterWithButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton firstButton, com.dorrodor.common.view.components.RaisedButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessServiceFooterWithButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BusinessServiceFooterWithButtonCardBinding>inflateInternal(inflater, R.layout.business_service_footer_with_button_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static BusinessServiceFooterWithButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BusinessServiceFooterWithButtonCardBinding bind(@NonNull View view) {
    // The view is expected to be the root of business_service_footer_with_button_card, since bind
    // is called with that layout id.
    return (BusinessServiceFooterWithButtonCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_service_footer_with_button_card);
  }
}
