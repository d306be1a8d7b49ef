/*
 * Declares the typed handle for the level-3 parameters fragment layout, whose one exposed view is
 * the recyclerViewLevel3 list. Callers inflate the layout or bind an existing view with the
 * default binding component, then work with that list directly. The layout carries no variables.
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
 * Binding for access_point_setup_parameters_level_3_fragment: its views that the code reads.
 */
public abstract class AccessPointSetupParametersLevel3FragmentBinding extends ViewDataBinding {
  /**
   * Set once from the view tree through the constructor and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewLevel3;

  protected AccessPointSetupParametersLevel3FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewLevel3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLevel3 = recyclerViewLevel3;
  }

  @NonNull
  public static AccessPointSetupParametersLevel3FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the view stays detached while using that root for layout
    // parameters.
    return ViewDataBinding.<AccessPointSetupParametersLevel3FragmentBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_level_3_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParametersLevel3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParametersLevel3FragmentBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout.
    return (AccessPointSetupParametersLevel3FragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameters_level_3_fragment);
  }
}
