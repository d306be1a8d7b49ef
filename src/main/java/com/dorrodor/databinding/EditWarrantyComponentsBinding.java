/*
 * Exposes the views of edit_warranty_components, including two nested EditWarrantyDocumentBinding
 * objects for the buy and sell documents, and holds the components view model that the layout
 * binds. The nested objects are full bindings of their own included layout, so their views and
 * variables are reached through buyDocument and sellDocument. The static factories inflate or bind
 * this layout with the default binding component, and the subclass implements setViewModel.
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
 * Binding for edit_warranty_components: its views that the code reads and the variables that it sets.
 */
public abstract class EditWarrantyComponentsBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.databinding.EditWarrantyDocumentBinding buyDocument;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndSwitchView directlyFaac;

  @NonNull
  public final com.dorrodor.databinding.EditWarrantyDocumentBinding sellDocument;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted supplierSelector;

  @Bindable
  protected com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel mViewModel;

  /**
   * The parameters follow the field order here, not the order of the mapped slots; the subclass
   * orders its casts to match.
   */
  protected EditWarrantyComponentsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.EditWarrantyDocumentBinding buyDocument, com.dorrodor.common.view.components.HeaderAndSwitchView directlyFaac, com.dorrodor.databinding.EditWarrantyDocumentBinding sellDocument, com.dorrodor.common.view.components.HeaderAndAutoCompleted supplierSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyDocument = buyDocument;
    this.directlyFaac = directlyFaac;
    this.sellDocument = sellDocument;
    this.supplierSelector = supplierSelector;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel viewModel);

  @Nullable
  public com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditWarrantyComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditWarrantyComponentsBinding>inflateInternal(inflater, R.layout.edit_warranty_components, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditWarrantyComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static EditWarrantyComponentsBinding bind(@NonNull View view) {
    return (EditWarrantyComponentsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_warranty_components);
  }
}
