/*
 * Declares the typed handle for the expanded struct card layout. Callers get an instance from
 * inflate or bind, read the structList RecyclerView directly, and hand in a view model through
 * setViewModel. Both inflate overloads and bind use the default binding component. The concrete
 * subclass supplies setViewModel and the rebinding, and getViewModel only returns what that setter
 * last stored.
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
 * Binding for access_point_setup_parameter_struct_expanded_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterStructExpandedCardViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view tree and never reassigned for this instance.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView structList;

  /**
   * Written by the subclass's setViewModel. It is null until a model is set, or after null is
   * passed.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel mViewModel;

  protected AccessPointSetupParameterStructExpandedCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView structList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.structList = structList;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterStructExpandedCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the
    // view is not added to it.
    return ViewDataBinding.<AccessPointSetupParameterStructExpandedCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_struct_expanded_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterStructExpandedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated view gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterStructExpandedCardViewBinding bind(@NonNull View view) {
    return (AccessPointSetupParameterStructExpandedCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_struct_expanded_card_view);
  }
}
