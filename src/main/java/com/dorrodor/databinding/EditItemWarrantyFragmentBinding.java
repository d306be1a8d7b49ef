/*
 * Exposes three views of edit_item_warranty_fragment as final fields and holds the warranty edit
 * view model that the layout binds. Static inflate and bind pass this layout id and the default
 * binding component to ViewDataBinding. The subclass implements setViewModel, and getViewModel
 * returns whatever that last stored, or null before any call.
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
 * Binding for edit_item_warranty_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class EditItemWarrantyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View editWarrantyDate;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton flatButton;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing siteEmail;

  @Bindable
  protected com.dorrodor.warranty.view.edit_warranty.EditWarrantyViewModel mViewModel;

  /**
   * Each view is assigned once here, so callers read these fields directly instead of searching
   * the view tree.
   */
  protected EditItemWarrantyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View editWarrantyDate, com.dorrodor.common.view.components.RaisedButton flatButton, com.dorrodor.common.view.components.SCTextViewNoLineSpacing siteEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editWarrantyDate = editWarrantyDate;
    this.flatButton = flatButton;
    this.siteEmail = siteEmail;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.warranty.view.edit_warranty.EditWarrantyViewModel viewModel);

  @Nullable
  public com.dorrodor.warranty.view.edit_warranty.EditWarrantyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditItemWarrantyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditItemWarrantyFragmentBinding>inflateInternal(inflater, R.layout.edit_item_warranty_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditItemWarrantyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static EditItemWarrantyFragmentBinding bind(@NonNull View view) {
    // The view must be the root of edit_item_warranty_fragment for the cast to hold.
    return (EditItemWarrantyFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_item_warranty_fragment);
  }
}
