/*
 * Declares the views and the two bindable model fields of the edit_item_access_point_fragment
 * layout. Two of its view fields are bindings of included layouts, a just-installed box and the
 * edit form; the others are the Bluetooth button, the go-to-dashboard button and the success
 * layout. The model setters are abstract, so the concrete binding can register and rebind on each
 * change, while the getters read the protected fields it writes. inflate and bind go through the
 * data binding library's default component.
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
 * Binding for edit_item_access_point_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class EditItemAccessPointFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included install_access_points_box layout; its views are reached through it.
   */
  @NonNull
  public final com.dorrodor.databinding.InstallAccessPointsBoxBinding boxJustInstalled;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonGoToDashboard;

  /**
   * Binding of the included form layout; the concrete class passes the edit-item model down to it
   * during rebinds.
   */
  @NonNull
  public final com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding editAccessPointLayout;

  @NonNull
  public final android.widget.LinearLayout layoutSuccess;

  @Bindable
  protected com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel mAdvancedViewModel;

  @Bindable
  protected com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel mViewModel;

  protected EditItemAccessPointFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.InstallAccessPointsBoxBinding boxJustInstalled, androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth, com.dorrodor.common.view.components.RaisedButton buttonGoToDashboard, com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding editAccessPointLayout, android.widget.LinearLayout layoutSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxJustInstalled = boxJustInstalled;
    this.buttonBluetooth = buttonBluetooth;
    this.buttonGoToDashboard = buttonGoToDashboard;
    this.editAccessPointLayout = editAccessPointLayout;
    this.layoutSuccess = layoutSuccess;
  }

  /**
   * Implemented by the concrete binding, which also observes this model for property changes.
   */
  public abstract void setAdvancedViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel advancedViewModel);

  /**
   * Returns the last model set, or null before any set.
   */
  @Nullable
  public com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel getAdvancedViewModel() {
    return mAdvancedViewModel;
  }

  /**
   * Implemented by the concrete binding, which hands the model to the included form on the next
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel viewModel);

  @Nullable
  public com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditItemAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditItemAccessPointFragmentBinding>inflateInternal(inflater, R.layout.edit_item_access_point_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditItemAccessPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Meant for a view inflated from edit_item_access_point_fragment; the root tag links the view to
   * its binding.
   */
  public static EditItemAccessPointFragmentBinding bind(@NonNull View view) {
    return (EditItemAccessPointFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_item_access_point_fragment);
  }
}
