/*
 * Abstract binding for a card row in a warranty group: it holds two text views and a remove button
 * from the layout, plus the AccessPointComponent last set on it. inflate builds the layout and
 * returns its concrete binding, and bind wraps a view already inflated from it. The subclass
 * supplies setItem, which stores the item and schedules a rebind.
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
 * Binding for warranty_group_component_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class WarrantyGroupComponentCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing faacWarrantyView;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton removeButton;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing type;

  /**
   * Written by the subclass's setItem and read back by getItem; null until an item is set.
   */
  @Bindable
  protected com.dorrodor.business.model.accesspoint.AccessPointComponent mItem;

  /**
   * The subclass passes slots 1 to 3 of its bindings array in this order, with 0 observed fields.
   */
  protected WarrantyGroupComponentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing faacWarrantyView, com.dorrodor.common.view.components.RaisedButton removeButton, com.dorrodor.common.view.components.SCTextViewNoLineSpacing type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faacWarrantyView = faacWarrantyView;
    this.removeButton = removeButton;
    this.type = type;
  }

  public abstract void setItem(@Nullable com.dorrodor.business.model.accesspoint.AccessPointComponent item);

  @Nullable
  public com.dorrodor.business.model.accesspoint.AccessPointComponent getItem() {
    return mItem;
  }

  @NonNull
  public static WarrantyGroupComponentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WarrantyGroupComponentCardItemBinding>inflateInternal(inflater, R.layout.warranty_group_component_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyGroupComponentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  public static WarrantyGroupComponentCardItemBinding bind(@NonNull View view) {
    return (WarrantyGroupComponentCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_group_component_card_item);
  }
}
