/*
 * Declares the handle for add_access_point_from_place_card_view, a layout with no exposed views
 * and no variables. The class only supplies the static inflate and bind entry points over the
 * default DataBindingComponent.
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
 * Binding for add_access_point_from_place_card_view: its views that the code reads.
 */
public abstract class AddAccessPointFromPlaceCardViewBinding extends ViewDataBinding {
  /**
   * There are no view parameters, and the implementation passes a local field count of 0.
   */
  protected AddAccessPointFromPlaceCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddAccessPointFromPlaceCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view joins root, and the binding is returned in both
    // cases.
    return ViewDataBinding.<AddAccessPointFromPlaceCardViewBinding>inflateInternal(inflater, R.layout.add_access_point_from_place_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddAccessPointFromPlaceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  public static AddAccessPointFromPlaceCardViewBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout, since the layout id selects the binding
    // class.
    return (AddAccessPointFromPlaceCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_access_point_from_place_card_view);
  }
}
