/*
 * Typed handle on select_item_access_right_manage_fragment: a FrameLayout container, the binding
 * of an included navigation header, and one observed variable, the header's view model. During
 * each rebind in which that view model changed, the implementation forwards it into the header
 * binding. Setting it here therefore reaches navigationHeader at the next rebind.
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
 * Binding for select_item_access_right_manage_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SelectItemAccessRightManageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout listContainer;

  /**
   * Nested binding of the included header; it receives mHeaderNavigationViewModel from this
   * binding.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessRightNavigationHeaderBinding navigationHeader;

  /**
   * Stored by setHeaderNavigationViewModel and read by executeBindings, which passes it to the
   * header.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel mHeaderNavigationViewModel;

  /**
   * The implementation passes 1 observable slot, for the header view model.
   */
  protected SelectItemAccessRightManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout listContainer, com.dorrodor.databinding.AccessRightNavigationHeaderBinding navigationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.navigationHeader = navigationHeader;
  }

  /**
   * Implementations also observe the given view model, so its change callbacks trigger a rebind
   * that hands it to the header again.
   */
  public abstract void setHeaderNavigationViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel headerNavigationViewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel getHeaderNavigationViewModel() {
    return mHeaderNavigationViewModel;
  }

  @NonNull
  public static SelectItemAccessRightManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SelectItemAccessRightManageFragmentBinding>inflateInternal(inflater, R.layout.select_item_access_right_manage_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectItemAccessRightManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static SelectItemAccessRightManageFragmentBinding bind(@NonNull View view) {
    // Expects a view inflated from select_item_access_right_manage_fragment.
    return (SelectItemAccessRightManageFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_item_access_right_manage_fragment);
  }
}
