/*
 * Abstract binding for a warranty component card row: it holds three views taken from the layout
 * and the AccessPointComponent last set on it. The static inflate methods build the layout and
 * return its concrete binding, and bind wraps a view already inflated from that layout. setItem is
 * left to the subclass, which stores the item and schedules a rebind.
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
 * Binding for warranty_component_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class WarrantyComponentCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing faacWarrantyView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox selectButton;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing type;

  /**
   * Protected so the subclass's setItem can write it; getItem returns it as is, and it is null
   * until an item is set.
   */
  @Bindable
  protected com.dorrodor.business.model.accesspoint.AccessPointComponent mItem;

  /**
   * Views arrive in the order the subclass reads them from slots 1 to 3 of its bindings array;
   * _localFieldCount is the number of observed fields, which the subclass gives as 0.
   */
  protected WarrantyComponentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing faacWarrantyView, androidx.appcompat.widget.AppCompatCheckBox selectButton, com.dorrodor.common.view.components.SCTextViewNoLineSpacing type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faacWarrantyView = faacWarrantyView;
    this.selectButton = selectButton;
    this.type = type;
  }

  public abstract void setItem(@Nullable com.dorrodor.business.model.accesspoint.AccessPointComponent item);

  @Nullable
  public com.dorrodor.business.model.accesspoint.AccessPointComponent getItem() {
    return mItem;
  }

  @NonNull
  public static WarrantyComponentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WarrantyComponentCardItemBinding>inflateInternal(inflater, R.layout.warranty_component_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyComponentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned root view to a parent itself.
    return inflate(inflater, null, false);
  }

  public static WarrantyComponentCardItemBinding bind(@NonNull View view) {
    return (WarrantyComponentCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_component_card_item);
  }
}
