/*
 * Base binding for the command parameter card: exposes the CardView and the command card view
 * model, plus inflate and bind calls that use the default binding component. The subclass
 * implements setViewModel, which is the only writer of mViewModel.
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
 * Binding for access_point_setup_parameter_command_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterCommandCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointCommandParameterCardViewModel mViewModel;

  protected AccessPointSetupParameterCommandCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointCommandParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointCommandParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterCommandCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the card is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<AccessPointSetupParameterCommandCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_command_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterCommandCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterCommandCardViewBinding bind(@NonNull View view) {
    // The view must be the root of this card layout, and the result is cast to this type.
    return (AccessPointSetupParameterCommandCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_command_card_view);
  }
}
