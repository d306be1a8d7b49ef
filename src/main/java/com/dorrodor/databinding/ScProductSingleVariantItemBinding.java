/*
 * Exposes the two RaisedButton views of sc_product_single_variant_item and the
 * ProductVariantItemViewModel the layout displays, with factories that inflate that layout or wrap
 * a view already inflated from it. The buttons are the only public view fields.
 * ScProductSingleVariantItemBindingImpl holds the name, price and quantity views privately and
 * fills them from the model.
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
 * Binding for sc_product_single_variant_item: its views that the code reads and the variables that it sets.
 */
public abstract class ScProductSingleVariantItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonDecrease;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonIncrease;

  /**
   * Written only by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel mViewModel;

  protected ScProductSingleVariantItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonDecrease, com.dorrodor.common.view.components.RaisedButton buttonIncrease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
  }

  /**
   * Null is accepted. ScProductSingleVariantItemBindingImpl then skips every view update, and the
   * values shown last remain in place.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScProductSingleVariantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.sc_product_single_variant_item against root. With attachToRoot false, root
    // only lends layout parameters.
    return ViewDataBinding.<ScProductSingleVariantItemBinding>inflateInternal(inflater, R.layout.sc_product_single_variant_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScProductSingleVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScProductSingleVariantItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from sc_product_single_variant_item.
    return (ScProductSingleVariantItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sc_product_single_variant_item);
  }
}
