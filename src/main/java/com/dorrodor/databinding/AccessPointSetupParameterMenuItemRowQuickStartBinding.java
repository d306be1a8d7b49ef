/*
 * Declares the binding for the quick-start menu row. It holds a bindable selected flag with its
 * getter and leaves the setter to the subclass. Static factories inflate the layout or bind a view
 * already inflated from it, each using the default DataBindingComponent.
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
 * Binding for access_point_setup_parameter_menu_item_row_quick_start: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterMenuItemRowQuickStartBinding extends ViewDataBinding {
  /**
   * The subclass setter writes this field and announces the change; getIsSelected reads it back.
   */
  @Bindable
  protected boolean mIsSelected;

  protected AccessPointSetupParameterMenuItemRowQuickStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static AccessPointSetupParameterMenuItemRowQuickStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointSetupParameterMenuItemRowQuickStartBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_menu_item_row_quick_start, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterMenuItemRowQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout params of the layout root; the caller must
    // supply them when adding the view.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterMenuItemRowQuickStartBinding bind(@NonNull View view) {
    // The view must be the root of this layout as inflated, and the result is cast to this type.
    return (AccessPointSetupParameterMenuItemRowQuickStartBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_menu_item_row_quick_start);
  }
}
