/*
 * Fills an order history card from one item. The constructor maps six views: the root, the two
 * id-carrying views handed to the parent, and three text views found without ids. setItem stores
 * the item, marks dirty bit 0x1 and requests a rebind. executeBindings then writes the payment's
 * date, total and card summary, or clears all three when there is no payment.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class OrderHistoryCardItemBindingImpl extends OrderHistoryCardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids give the button slot 1 and the container slot 2; slots 3 to 5 are the text views, which
    // mapBindings finds by their binding tags rather than by id.
    sViewsWithIds.put(R.id.button_documents, 1);
    sViewsWithIds.put(R.id.container_items, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView date;
  @NonNull
  private final android.widget.TextView total;
  @NonNull
  private final android.widget.TextView card;

  public OrderHistoryCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, two views with ids, and three tagged text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OrderHistoryCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.date = (android.widget.TextView) bindings[3];
    this.date.setTag(null);
    this.total = (android.widget.TextView) bindings[4];
    this.total.setTag(null);
    this.card = (android.widget.TextView) bindings[5];
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is above the item bit, which marks a pending first rebind.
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
    // Only the id that setItem announces is accepted; any other id returns false.
    if (447 == variableId) {
      setItem((com.dorrodor.business.model.digitalservice.OrderHistoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.dorrodor.business.model.digitalservice.OrderHistoryItem Item) {
    // The item is not observed, since there are zero local fields, so later changes inside the
    // same item object show only after setItem is called again.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(447);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // All three texts are rewritten on every rebind, whichever dirty bit was set.
    com.dorrodor.business.model.digitalservice.OrderHistoryItem item = mItem;
    {
      // A null item and an item without a payment both take the else branch, which clears all
      // three texts.
      com.dorrodor.business.model.digitalservice.OrderHistoryItem.CardPayment payment = item != null ? item.getPayment() : null;
      if (payment != null) {
        // A null payment date leaves the date text empty; otherwise getLocalizedDate formats the
        // date with the root's context.
        this.date.setText(payment.getPaymentDate() != null ? com.dorrodor.business.mappers.DateMapperKt.getLocalizedDate(payment.getPaymentDate(), getRoot().getContext()) : null);
        // The total is rebuilt each time from the amount and currency code, with an empty string
        // and default FormattingOptions as the other arguments.
        this.total.setText(com.dorrodor.digitalservices.business.BusinessUtils.INSTANCE.formatPrice(payment.getPaymentAmount(), payment.getBaseCurrencyCode(), "", new com.dorrodor.digitalservices.business.BusinessUtils.FormattingOptions()));
        // Example: brand "B" and span "1234" give "B ***** 1234"; a null span clears the card text
        // whatever the brand.
        this.card.setText(payment.getCardSpan() != null ? payment.getCardBrand() + " ***** " + payment.getCardSpan() : null);
      } else {
        this.date.setText(null);
        this.total.setText(null);
        this.card.setText(null);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
