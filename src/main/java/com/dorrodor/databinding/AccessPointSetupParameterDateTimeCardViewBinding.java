/*
 * Declares the typed binding for the date and time parameter card layout. It holds one view model
 * reference, with an abstract setter and a getter that returns the field. Static factories either
 * inflate the layout or attach to a view that is already inflated. The concrete subclass
 * implements the setter, which stores the value and schedules a rebind.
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
 * Binding for access_point_setup_parameter_date_time_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterDateTimeCardViewBinding extends ViewDataBinding {
  /**
   * Bindable, so a change to this property can be announced to observers of the binding; null
   * until setViewModel is first called.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel mViewModel;

  protected AccessPointSetupParameterDateTimeCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterDateTimeCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the data binding framework with the default component, so the returned
    // object is the subclass registered for this layout id. With attachToRoot false, a non-null
    // root only lends its layout params.
    return ViewDataBinding.<AccessPointSetupParameterDateTimeCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_date_time_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterDateTimeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and false mean no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterDateTimeCardViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the cast relies on bind returning the
    // binding for that layout id.
    return (AccessPointSetupParameterDateTimeCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_date_time_card_view);
  }
}
