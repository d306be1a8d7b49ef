/*
 * Declares the binding for a first-level menu row with three plain variables: an icon drawable, a
 * selected flag and a label string. Each has an abstract setter, implemented in the subclass to
 * store the value and schedule a rebind, and a getter that returns the stored field. Static
 * factories inflate the row or bind an existing root view.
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
 * Binding for access_point_setup_parameter_menu_item_row_level_1: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterMenuItemRowLevel1Binding extends ViewDataBinding {
  /**
   * Null until setIcon is called.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mIcon;

  /**
   * Primitive, so false until set.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setLabel is called.
   */
  @Bindable
  protected java.lang.String mLabel;

  protected AccessPointSetupParameterMenuItemRowLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

  @Nullable
  public android.graphics.drawable.Drawable getIcon() {
    return mIcon;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setLabel(@Nullable java.lang.String label);

  @Nullable
  public java.lang.String getLabel() {
    return mLabel;
  }

  @NonNull
  public static AccessPointSetupParameterMenuItemRowLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the row through the framework; the layout id selects the concrete class.
    return ViewDataBinding.<AccessPointSetupParameterMenuItemRowLevel1Binding>inflateInternal(inflater, R.layout.access_point_setup_parameter_menu_item_row_level_1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterMenuItemRowLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Unattached, with no parent.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterMenuItemRowLevel1Binding bind(@NonNull View view) {
    // The view must be the root of this row layout.
    return (AccessPointSetupParameterMenuItemRowLevel1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_menu_item_row_level_1);
  }
}
