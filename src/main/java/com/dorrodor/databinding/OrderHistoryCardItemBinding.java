/*
 * Declares the binding type for order_history_card_item. It exposes the documents button and the
 * items container as public final views, plus a bindable order history item. Static helpers
 * inflate or bind the layout with the default component. The subclass implements setItem and fills
 * the remaining text views.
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
 * Binding for order_history_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class OrderHistoryCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonDocuments;

  @NonNull
  public final android.widget.LinearLayout containerItems;

  @Bindable
  protected com.dorrodor.business.model.digitalservice.OrderHistoryItem mItem;

  /**
   * The two views come from the subclass's mapped bindings array and stay fixed for the binding's
   * lifetime.
   */
  protected OrderHistoryCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonDocuments, android.widget.LinearLayout containerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDocuments = buttonDocuments;
    this.containerItems = containerItems;
  }

  public abstract void setItem(@Nullable com.dorrodor.business.model.digitalservice.OrderHistoryItem item);

  @Nullable
  public com.dorrodor.business.model.digitalservice.OrderHistoryItem getItem() {
    // Returns the last item given to setItem, or null if none has been given.
    return mItem;
  }

  @NonNull
  public static OrderHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the default component, optionally into the given parent, and returns the
    // binding that was created for the layout.
    return ViewDataBinding.<OrderHistoryCardItemBinding>inflateInternal(inflater, R.layout.order_history_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static OrderHistoryCardItemBinding bind(@NonNull View view) {
    // Valid only for a view inflated from order_history_card_item.
    return (OrderHistoryCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_history_card_item);
  }
}
