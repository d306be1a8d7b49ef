/*
 * Declares the binding for the report card. It exposes a delete button, an image picker, a
 * progress bar and three text views as public final fields. Static factories inflate the layout or
 * bind a view already inflated from it. No variables are declared, so none of these views is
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
 * Binding for access_point_setup_parameter_report_card_view: its views that the code reads.
 */
public abstract class AccessPointSetupParameterReportCardViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonDelete;

  @NonNull
  public final com.dorrodor.common.view.components.ImagePickerView imageView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDescription;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewIdx;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  /**
   * Receives the six views already cast by the subclass, taken from slots 1 to 6 of its binding
   * array in the same order as the parameters.
   */
  protected AccessPointSetupParameterReportCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonDelete, com.dorrodor.common.view.components.ImagePickerView imageView, android.widget.ProgressBar progressBar, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewDescription, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewIdx, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textViewDescription = textViewDescription;
    this.textViewIdx = textViewIdx;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AccessPointSetupParameterReportCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointSetupParameterReportCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_report_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterReportCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent and is not attached, so the layout params of the layout root are
    // dropped until the caller adds the view.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterReportCardViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (AccessPointSetupParameterReportCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_report_card_view);
  }
}
