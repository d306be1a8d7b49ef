/*
 * Shows one cart row from an SCCartItem. The constructor maps the root, three buttons and three
 * text views into seven slots, then marks everything dirty. setItem stores the item, sets bit 0
 * and schedules a rebind. The item is not registered as an observed field, so changes inside it
 * show up only after setItem or invalidateAll runs again. executeBindings passes a non-null item
 * to bindItem, which CartItemBindingLandImpl also calls, so both classes fill rows the same way.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class CartItemBindingImpl extends CartItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The three button ids take slots 1 to 3. The name, price and quantity text views have no kept
    // ids, and mapBindings places them in slots 4 to 6, for 7 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_decrease, 1);
    sViewsWithIds.put(R.id.button_increase, 2);
    sViewsWithIds.put(R.id.button_remove, 3);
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

  public CartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      );
    // Each mapped view has its tag cleared once it has been read into its field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name = (android.widget.TextView) bindings[4];
    this.name.setTag(null);
    this.price = (android.widget.TextView) bindings[5];
    this.price.setTag(null);
    this.quantity = (android.widget.TextView) bindings[6];
    this.quantity.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit, and bit 0 (0x1) marks a new item.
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
    // 447 is the only id accepted, and it is routed to setItem.
    if (447 == variableId) {
      setItem((com.dorrodor.business.model.digitalservice.SCCartItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.dorrodor.business.model.digitalservice.SCCartItem Item) {
    // Unlike setViewModel in the other bindings, there is no updateRegistration here, so the item
    // sends no change callbacks.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(447);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because no field was registered.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.business.model.digitalservice.SCCartItem item = mItem;
    // A null item skips the write, so the text views keep whatever they last showed.
    if (item != null) {
      bindItem(item, this.name, this.quantity, this.price);
    }
  }

  /** A product row of a cart or an order: its name, how many and their price. */
  static void bindItem(com.dorrodor.business.model.digitalservice.SCCartItem item, android.widget.TextView name,
      android.widget.TextView quantity, android.widget.TextView price) {
    // Both helpers come from the shared BusinessUtils.INSTANCE.
    com.dorrodor.digitalservices.business.BusinessUtils utils = com.dorrodor.digitalservices.business.BusinessUtils.INSTANCE;
    String productName = utils.getProductName(name.getContext(), item);
    // Falls back to the item's own name when getProductName returns null.
    name.setText(productName != null ? productName : item.getName());
    // For example, a quantity of 3 shows "3", and a null quantity sets null text.
    quantity.setText(item.getQuantity() != null ? String.valueOf(item.getQuantity()) : null);
    // The price is built from the row's base total, quote currency code and subscription
    // frequency, using a new default FormattingOptions for each call.
    price.setText(utils.formatPrice(item.getBaseRowTotal(), item.getQuoteCurrencyCode(), item.getSubscriptionFrequency(), new com.dorrodor.digitalservices.business.BusinessUtils.FormattingOptions()));
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
