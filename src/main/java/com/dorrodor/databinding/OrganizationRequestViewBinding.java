/*
 * Gives typed access to organization_request_view: one NewFlatButton and five SCTextView labels
 * kept as final fields, plus two bindable variables, an OrganizationRequestsAdapter.Item and a
 * Boolean isOutcoming. The views are handed in once through the constructor. The variables are set
 * later through setItem and setIsOutcoming, which a concrete subclass implements, and the getters
 * return the last stored values. Instances come from inflate, or from bind on an existing root.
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
 * Binding for organization_request_view: its views that the code reads and the variables that it sets.
 */
public abstract class OrganizationRequestViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.NewFlatButton buttonActions;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView labelDate;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView labelOrganization;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView labelRequestDescription;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView labelRequestResponse;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView labelStatus;

  @Bindable
  protected com.dorrodor.settings.view.organization_requests.OrganizationRequestsAdapter.Item mItem;

  @Bindable
  protected java.lang.Boolean mIsOutcoming;

  /**
   * The six views arrive in this parameter order, which the subclass has to keep; the fields are
   * final, so they stay fixed for the life of the binding.
   */
  protected OrganizationRequestViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.NewFlatButton buttonActions, com.dorrodor.common.view.components.SCTextView labelDate, com.dorrodor.common.view.components.SCTextView labelOrganization, com.dorrodor.common.view.components.SCTextView labelRequestDescription, com.dorrodor.common.view.components.SCTextView labelRequestResponse, com.dorrodor.common.view.components.SCTextView labelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActions = buttonActions;
    this.labelDate = labelDate;
    this.labelOrganization = labelOrganization;
    this.labelRequestDescription = labelRequestDescription;
    this.labelRequestResponse = labelRequestResponse;
    this.labelStatus = labelStatus;
  }

  /**
   * Abstract, so the subclass decides how storing the item marks the binding for a rebind.
   */
  public abstract void setItem(@Nullable com.dorrodor.settings.view.organization_requests.OrganizationRequestsAdapter.Item item);

  @Nullable
  public com.dorrodor.settings.view.organization_requests.OrganizationRequestsAdapter.Item getItem() {
    return mItem;
  }

  /**
   * Takes null as well as true and false.
   */
  public abstract void setIsOutcoming(@Nullable java.lang.Boolean isOutcoming);

  @Nullable
  public java.lang.Boolean getIsOutcoming() {
    return mIsOutcoming;
  }

  @NonNull
  public static OrganizationRequestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as they do with LayoutInflater, and the result is the binding
    // object.
    return ViewDataBinding.<OrganizationRequestViewBinding>inflateInternal(inflater, R.layout.organization_request_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganizationRequestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy that has no parent.
    return inflate(inflater, null, false);
  }

  public static OrganizationRequestViewBinding bind(@NonNull View view) {
    // Expects the root of an inflated organization_request_view.
    return (OrganizationRequestViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organization_request_view);
  }
}
