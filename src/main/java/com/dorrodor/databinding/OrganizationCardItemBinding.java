/*
 * Gives typed access to organization_card_item and holds its one bindable variable, an
 * Organization item. Callers inflate or bind, then hand the item to setItem, which the subclass
 * implements. getItem returns whatever was last set, or null before that.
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
 * Binding for organization_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class OrganizationCardItemBinding extends ViewDataBinding {
  @Bindable
  protected com.dorrodor.business.model.installer.Organization mItem;

  /**
   * The concrete subclass passes 0, so the item is never registered for change events.
   */
  protected OrganizationCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so that the concrete class can set its dirty bit and ask for a rebind when the item
   * changes.
   */
  public abstract void setItem(@Nullable com.dorrodor.business.model.installer.Organization item);

  @Nullable
  public com.dorrodor.business.model.installer.Organization getItem() {
    return mItem;
  }

  @NonNull
  public static OrganizationCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding object rather than the bare view; root and attachToRoot follow the
    // inflater rules.
    return ViewDataBinding.<OrganizationCardItemBinding>inflateInternal(inflater, R.layout.organization_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganizationCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a hierarchy with no parent that is not attached.
    return inflate(inflater, null, false);
  }

  public static OrganizationCardItemBinding bind(@NonNull View view) {
    // Expects the root view of an inflated organization_card_item.
    return (OrganizationCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organization_card_item);
  }
}
