/*
 * Declares the typed handle for the floor-level parameters fragment layout. It exposes a
 * LinearLayout container, a RecyclerView and a plain View named as a shadow. Bindings come from
 * inflate or bind with the default binding component. The layout has no variables, so callers only
 * use the three view fields.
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
 * Binding for access_point_setup_parameters_level_floor_fragment: its views that the code reads.
 */
public abstract class AccessPointSetupParametersLevelFloorFragmentBinding extends ViewDataBinding {
  /**
   * All three view fields are assigned once in the constructor and never change.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutLevelFloor;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewLevelFloor;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View viewShadowLevelFloor;

  /**
   * Argument order is container, list, then shadow view, and the subclass passes them in that
   * order.
   */
  protected AccessPointSetupParametersLevelFloorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout linearLayoutLevelFloor, androidx.recyclerview.widget.RecyclerView recyclerViewLevelFloor, android.view.View viewShadowLevelFloor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutLevelFloor = linearLayoutLevelFloor;
    this.recyclerViewLevelFloor = recyclerViewLevelFloor;
    this.viewShadowLevelFloor = viewShadowLevelFloor;
  }

  @NonNull
  public static AccessPointSetupParametersLevelFloorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the view stays detached and takes that root's layout
    // parameters.
    return ViewDataBinding.<AccessPointSetupParametersLevelFloorFragmentBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_level_floor_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParametersLevelFloorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParametersLevelFloorFragmentBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout.
    return (AccessPointSetupParametersLevelFloorFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameters_level_floor_fragment);
  }
}
