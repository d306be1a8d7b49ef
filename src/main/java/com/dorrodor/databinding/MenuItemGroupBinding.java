/*
 * Gives typed access to the menu_item_group layout and holds its one SCMenuItemLeftViewModel
 * variable. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The concrete subclass implements setViewModel and pushes values into the views.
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
 * Binding for menu_item_group: its views that the code reads and the variables that it sets.
 */
public abstract class MenuItemGroupBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel mViewModel;

  protected MenuItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel viewModel);

  @Nullable
  public com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false the new view is not added to
    // root.
    return ViewDataBinding.<MenuItemGroupBinding>inflateInternal(inflater, R.layout.menu_item_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so layout parameters from a parent are not applied.
    return inflate(inflater, null, false);
  }

  public static MenuItemGroupBinding bind(@NonNull View view) {
    // Binds a view already inflated from menu_item_group with the default binding component.
    return (MenuItemGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_item_group);
  }
}
