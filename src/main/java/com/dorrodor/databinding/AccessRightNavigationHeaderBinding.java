/*
 * Holds the AccessRightNavigationHeaderViewModel for the access_right_navigation_header layout,
 * which exposes no views with ids. inflate and bind return the binding through the default data
 * binding component. The subclass implements setViewModel, and getViewModel reads back what it
 * stored.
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
 * Binding for access_right_navigation_header: its views that the code reads and the variables that it sets.
 */
public abstract class AccessRightNavigationHeaderBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called. The subclass reads it again on each click, so replacing it
   * changes which model handles later clicks.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel mViewModel;

  /**
   * Takes no view arguments because the layout has no views with ids to expose.
   */
  protected AccessRightNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessRightNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessRightNavigationHeaderBinding>inflateInternal(inflater, R.layout.access_right_navigation_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessRightNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  public static AccessRightNavigationHeaderBinding bind(@NonNull View view) {
    return (AccessRightNavigationHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_right_navigation_header);
  }
}
