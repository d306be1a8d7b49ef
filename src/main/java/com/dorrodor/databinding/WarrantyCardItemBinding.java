/*
 * Abstract binding type for the warranty_card_item layout. It exposes five TextViews for client,
 * name, site, status and warranty date, and holds a bindable WarrantyItemViewModel that subclasses
 * store through setViewModel. The constructor stores the views that a subclass found, and the
 * static inflate and bind methods go through the data binding library with the default component,
 * which builds the concrete subclass.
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
 * Binding for warranty_card_item: its views that the code reads and the variables that it sets.
 */
public abstract class WarrantyCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewClient;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.TextView textViewSite;

  @NonNull
  public final android.widget.TextView textViewStatus;

  @NonNull
  public final android.widget.TextView textViewWarrantyDate;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as it is.
   */
  @Bindable
  protected com.dorrodor.warranty.view.warranty_list.WarrantyItemViewModel mViewModel;

  /**
   * The view parameters arrive in the order client, name, site, status, warranty date, which must
   * match how the subclass reads its bindings array.
   */
  protected WarrantyCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewClient, android.widget.TextView textViewName, android.widget.TextView textViewSite, android.widget.TextView textViewStatus, android.widget.TextView textViewWarrantyDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewClient = textViewClient;
    this.textViewName = textViewName;
    this.textViewSite = textViewSite;
    this.textViewStatus = textViewStatus;
    this.textViewWarrantyDate = textViewWarrantyDate;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.warranty.view.warranty_list.WarrantyItemViewModel viewModel);

  @Nullable
  public com.dorrodor.warranty.view.warranty_list.WarrantyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WarrantyCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WarrantyCardItemBinding>inflateInternal(inflater, R.layout.warranty_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static WarrantyCardItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from warranty_card_item instead of inflating a new one.
    return (WarrantyCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_card_item);
  }
}
