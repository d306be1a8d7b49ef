/*
 * Declares the binding for the numeric parameter card. It exposes the seek bar and title views as
 * public fields and holds a bindable AccessPointNumParameterCardViewModel with its getter. Static
 * factories inflate the layout or bind an existing view. The subclass implements setViewModel and
 * fills the card's views from the model.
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
 * Binding for access_point_setup_parameter_num_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterNumCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekBar;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  /**
   * Stays null until setViewModel is called; while it is null, the subclass leaves the views
   * untouched.
   */
  @Bindable
  protected com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel mViewModel;

  /**
   * Receives the two views already cast by the subclass from slots 1 and 2.
   */
  protected AccessPointSetupParameterNumCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatSeekBar seekBar, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointSetupParameterNumCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointSetupParameterNumCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_num_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterNumCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent and is not attached, so the layout params of the layout root are
    // dropped.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterNumCardViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (AccessPointSetupParameterNumCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_num_card_view);
  }
}
