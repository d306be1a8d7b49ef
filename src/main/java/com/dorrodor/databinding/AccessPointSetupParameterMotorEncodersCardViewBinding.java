/*
 * Declares the binding for the motor-encoders card. It exposes the card's list and title views as
 * public final fields for the code that holds the binding. Static factories inflate the layout or
 * bind a view already inflated from it. No variables are declared, so no view in the card is
 * driven by bound values.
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
 * Binding for access_point_setup_parameter_motor_encoders_card_view: its views that the code reads.
 */
public abstract class AccessPointSetupParameterMotorEncodersCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  /**
   * The subclass passes in both views already cast, taken from slots 1 and 2 of its binding array.
   */
  protected AccessPointSetupParameterMotorEncodersCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AccessPointSetupParameterMotorEncodersCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointSetupParameterMotorEncodersCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_motor_encoders_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterMotorEncodersCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent and is not attached, so the layout params of the layout root are
    // dropped until the caller adds the view.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterMotorEncodersCardViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (AccessPointSetupParameterMotorEncodersCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_motor_encoders_card_view);
  }
}
