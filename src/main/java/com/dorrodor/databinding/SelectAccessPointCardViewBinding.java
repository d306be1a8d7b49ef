/*
 * Abstract binding for the access point card layout, exposing its eight action buttons and status
 * tag view as final fields. It also holds two bindable inputs: a report flag and an item view
 * model. Getters return whatever was last stored, and the abstract setters are left to the
 * concrete implementations, which store the value, mark it dirty and schedule a rebind. Static
 * inflate and bind methods resolve the layout by resource id using the default binding component.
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
 * Binding for select_access_point_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class SelectAccessPointCardViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonGoToDashboardParameters;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonGoToDashboardWizard;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonParameters;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonWarranty;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonWizard;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton completeButton;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton replaceDeviceButton;

  @NonNull
  public final com.dorrodor.common.view.components.RoundedTextView viewTag;

  /**
   * SelectAccessPointCardViewBindingImpl passes this flag into the view model's warranty and
   * programming availability checks, so changing it can show or hide those buttons.
   */
  @Bindable
  protected boolean mForReport;

  /**
   * While this is null, SelectAccessPointCardViewBindingImpl leaves the card's views as they are.
   */
  @Bindable
  protected com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface mViewModel;

  protected SelectAccessPointCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonGoToDashboardParameters, com.dorrodor.common.view.components.RaisedButton buttonGoToDashboardWizard, com.dorrodor.common.view.components.RaisedButton buttonParameters, com.dorrodor.common.view.components.RaisedButton buttonWarranty, com.dorrodor.common.view.components.RaisedButton buttonWizard, com.dorrodor.common.view.components.RaisedButton completeButton, com.dorrodor.common.view.components.RaisedButton replaceDeviceButton, com.dorrodor.common.view.components.RoundedTextView viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoToDashboardParameters = buttonGoToDashboardParameters;
    this.buttonGoToDashboardWizard = buttonGoToDashboardWizard;
    this.buttonParameters = buttonParameters;
    this.buttonWarranty = buttonWarranty;
    this.buttonWizard = buttonWizard;
    this.completeButton = completeButton;
    this.replaceDeviceButton = replaceDeviceButton;
    this.viewTag = viewTag;
  }

  /**
   * Implemented by the concrete bindings, which store the value into mForReport, set flag bit 0x1
   * and request a rebind.
   */
  public abstract void setForReport(boolean forReport);

  public boolean getForReport() {
    return mForReport;
  }

  /**
   * Implemented by the concrete bindings, which store the value into mViewModel, set flag bit 0x2
   * and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface viewModel);

  @Nullable
  public com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter.ItemInterface getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectAccessPointCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectAccessPointCardViewBinding>inflateInternal(inflater, R.layout.select_access_point_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectAccessPointCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectAccessPointCardViewBinding bind(@NonNull View view) {
    return (SelectAccessPointCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_access_point_card_view);
  }
}
