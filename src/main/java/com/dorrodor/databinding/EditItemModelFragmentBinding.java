/*
 * Base binding for edit_item_model_fragment, with no variables and no exposed views. It only
 * creates the binding for that layout through inflate and bind, using the default binding
 * component.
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
 * Binding for edit_item_model_fragment: its views that the code reads.
 */
public abstract class EditItemModelFragmentBinding extends ViewDataBinding {
  protected EditItemModelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EditItemModelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditItemModelFragmentBinding>inflateInternal(inflater, R.layout.edit_item_model_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditItemModelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view.
    return inflate(inflater, null, false);
  }

  public static EditItemModelFragmentBinding bind(@NonNull View view) {
    // The cast fails if the view was not inflated from this layout.
    return (EditItemModelFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_item_model_fragment);
  }
}
