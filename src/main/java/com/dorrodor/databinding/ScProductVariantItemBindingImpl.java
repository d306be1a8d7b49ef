/*
 * Fills the name, price and quantity TextViews of sc_product_variant_item, and sets the decrease
 * button's visibility, from a ProductVariantItemViewModel. setViewModel registers the model in
 * observed slot 0 and sets dirty bit 0x1, and onFieldChange sets the same bit when the model
 * reports a change. Either path requests a rebind, and executeBindings then clears the flags and
 * rewrites all these views whenever a model is present.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class ScProductVariantItemBindingImpl extends ScProductVariantItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The buttons are reached by id. The three TextViews go to slots 3 to 5 through their layout
    // tags.
    sViewsWithIds.put(R.id.button_decrease, 1);
    sViewsWithIds.put(R.id.button_increase, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView name;
  @NonNull
  private final android.widget.TextView price;
  @NonNull
  private final android.widget.TextView quantity;

  public ScProductVariantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0, the buttons at 1 and 2, then name, price and quantity at 3 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ScProductVariantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used by updateRegistration(0, ...) in setViewModel.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name = (android.widget.TextView) bindings[3];
    this.name.setTag(null);
    this.price = (android.widget.TextView) bindings[4];
    this.price.setTag(null);
    this.quantity = (android.widget.TextView) bindings[5];
    this.quantity.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the rebind-all bit, which replaces any bits already set. executeBindings treats it
      // like the model bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than the one setViewModel notifies returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel ViewModel) {
    // Stops observing the previous model and starts observing this one. With null, nothing stays
    // observed.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Any field change marks the model dirty. The true result asks the base class for a rebind.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so bits set while the views update lead to another
      // pass.
      mDirtyFlags = 0;
    }
    com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel viewModel = mViewModel;
    // With no model, the views keep whatever they last showed.
    if (viewModel != null) {
      android.content.Context context = getRoot().getContext();
      // getName builds its text with the root view's Context.
      this.name.setText(viewModel.getName(context));
      this.name.setVisibility(viewModel.isNameVisible() ? View.VISIBLE : View.GONE);
      this.price.setText(viewModel.getPrice());
      this.quantity.setText(viewModel.getQuantity());
      // INVISIBLE keeps the button's space in the row, while the name uses GONE and gives up its
      // space.
      this.buttonDecrease.setVisibility(viewModel.getCanShowDecreaseButton() ? View.VISIBLE : View.INVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
