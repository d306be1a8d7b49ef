/*
 * Typed entry point for the organization_card_header layout, which has no bindable variables and
 * keeps no child views as fields. Instances come from the inflate overloads or from bind on an
 * existing root. The concrete subclass supplies the rebinding logic.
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
 * Binding for organization_card_header: its views that the code reads.
 */
public abstract class OrganizationCardHeaderBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes 0 here, because it observes nothing.
   */
  protected OrganizationCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrganizationCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow the usual inflater rules, and the binding is returned rather
    // than the bare view.
    return ViewDataBinding.<OrganizationCardHeaderBinding>inflateInternal(inflater, R.layout.organization_card_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganizationCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a hierarchy that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static OrganizationCardHeaderBinding bind(@NonNull View view) {
    // Expects the root view of an inflated organization_card_header.
    return (OrganizationCardHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organization_card_header);
  }
}
