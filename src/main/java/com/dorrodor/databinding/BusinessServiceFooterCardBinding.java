/*
 * Exposes the footer button and switch of business_service_footer_card, and holds a
 * BusinessServiceFooterCardViewModel in a @Bindable field. The field changes only through the
 * abstract setViewModel, which the subclass implements, and getViewModel returns it, possibly
 * null. Instances come from inflate, which builds the layout, or bind, which wraps an existing
 * view. Both go through ViewDataBinding with the default binding component.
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
 * Binding for business_service_footer_card: its views that the code reads and the variables that it sets.
 */
public abstract class BusinessServiceFooterCardBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton footerButton;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchFooter;

  /**
   * Null until setViewModel stores a model; the setter also registers it for change events.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel mViewModel;

  /**
   * Both views are looked up by the subclass and stored once in final fields.
   */
  protected BusinessServiceFooterCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton footerButton, androidx.appcompat.widget.SwitchCompat switchFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = footerButton;
    this.switchFooter = switchFooter;
  }

  /**
   * Abstract so the implementation can observe the model and schedule a rebind when it changes.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessServiceFooterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.business_service_footer_card; attachToRoot decides whether the result is
    // added to root or root only supplies layout parameters.
    return ViewDataBinding.<BusinessServiceFooterCardBinding>inflateInternal(inflater, R.layout.business_service_footer_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessServiceFooterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root view.
    return inflate(inflater, null, false);
  }

  public static BusinessServiceFooterCardBinding bind(@NonNull View view) {
    // Matches the view against the business_service_footer_card layout id and casts the result to
    // this type.
    return (BusinessServiceFooterCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_service_footer_card);
  }
}
