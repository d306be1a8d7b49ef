/*
 * Abstract binding for supplier_card_item that exposes the one text view the code reads and holds
 * the bound view model, while the subclass implements setViewModel and the rebinding. Instances
 * come from the static inflate methods or from bind on an already inflated view, and a view model
 * is passed in afterwards.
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
 * Binding for supplier_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class SupplierCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewType;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel, so it
   * stays null until a model is set.
   */
  @Bindable
  protected com.dorrodor.installer.automationsystems.listmodel.supplier.SuppliersCardViewModel mViewModel;

  protected SupplierCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewType = textViewType;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listmodel.supplier.SuppliersCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.listmodel.supplier.SuppliersCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupplierCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SupplierCardItemBinding>inflateInternal(inflater, R.layout.supplier_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root is returned detached.
   */
  @NonNull
  public static SupplierCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the binding for a view inflated from supplier_card_item, using the default binding
   * component.
   */
  public static SupplierCardItemBinding bind(@NonNull View view) {
    return (SupplierCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.supplier_card_item);
  }
}
