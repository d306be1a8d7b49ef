/*
 * Declares the binding for the access_point_details_connection_buttons layout. It exposes the view
 * with id button_bluetooth as a public field and holds an AccessPointDetailsViewModel variable.
 * The subclass constructor passes the located button up to be stored here. setViewModel,
 * implemented by the subclass, keeps the value in mViewModel for getViewModel. Static factories
 * inflate the layout or wrap an existing view through the data binding library.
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
 * Binding for access_point_details_connection_buttons: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointDetailsConnectionButtonsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the subclass found at slot 1.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth;

  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mViewModel;

  protected AccessPointDetailsConnectionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBluetooth = buttonBluetooth;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointDetailsConnectionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointDetailsConnectionButtonsBinding>inflateInternal(inflater, R.layout.access_point_details_connection_buttons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointDetailsConnectionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root view.
    return inflate(inflater, null, false);
  }

  public static AccessPointDetailsConnectionButtonsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return (AccessPointDetailsConnectionButtonsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_details_connection_buttons);
  }
}
