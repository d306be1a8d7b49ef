/*
 * Abstract binding type for the warranty_card_header layout. It exposes no views as fields and
 * holds a bindable WarrantyListViewModel that subclasses store through setViewModel. The static
 * inflate and bind methods go through the data binding library with the default component, which
 * builds the concrete subclass for the view.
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
 * Binding for warranty_card_header: its views that the code reads and the variables that it sets.
 */
public abstract class WarrantyCardHeaderBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel hands it back unchanged.
   */
  @Bindable
  protected com.dorrodor.warranty.view.warranty_list.WarrantyListViewModel mViewModel;

  protected WarrantyCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.warranty.view.warranty_list.WarrantyListViewModel viewModel);

  @Nullable
  public com.dorrodor.warranty.view.warranty_list.WarrantyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WarrantyCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WarrantyCardHeaderBinding>inflateInternal(inflater, R.layout.warranty_card_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static WarrantyCardHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from warranty_card_header instead of inflating a new one.
    return (WarrantyCardHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_card_header);
  }
}
