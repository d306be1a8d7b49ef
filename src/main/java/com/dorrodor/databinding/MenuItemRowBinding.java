/*
 * Gives typed access to the menu_item_row layout, which has no variables, through static inflate
 * and bind methods built on ViewDataBinding. A concrete subclass carries out the binding steps.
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
 * Binding for menu_item_row: its views that the code reads.
 */
public abstract class MenuItemRowBinding extends ViewDataBinding {
  protected MenuItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MenuItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates menu_item_row with the default binding component; root is the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<MenuItemRowBinding>inflateInternal(inflater, R.layout.menu_item_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static MenuItemRowBinding bind(@NonNull View view) {
    // Binds a view already inflated from menu_item_row.
    return (MenuItemRowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_item_row);
  }
}
