/*
 * Abstract binding for the warranty components screen; it keeps the select-all check box and
 * declares no variables. inflate builds the layout with the default binding component, and bind
 * wraps a view already inflated from it.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for warranty_components_fragment: its views that the code reads.
 */
public abstract class WarrantyComponentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox selectAllButton;

  /**
   * The subclass passes the check box from slot 1 of its bindings array and 0 observed fields.
   */
  protected WarrantyComponentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox selectAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllButton = selectAllButton;
  }

  @NonNull
  public static WarrantyComponentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<WarrantyComponentsFragmentBinding>inflateInternal(inflater, R.layout.warranty_components_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyComponentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static WarrantyComponentsFragmentBinding bind(@NonNull View view) {
    // The cast holds when the view was inflated from warranty_components_fragment.
    return (WarrantyComponentsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_components_fragment);
  }
}
