/*
 * Gives typed access to four views of the access_point_setup_parameters_quick_start_view layout:
 * two RaisedButton fields and two SCTextViewNoLineSpacing fields. A subclass sets each field once
 * in the constructor. Callers get an instance in one of two ways. The inflate methods create the
 * views through ViewDataBinding.inflateInternal with the default binding component. The bind
 * method wraps a view tree that was already inflated. The layout declares no bindable variables,
 * so these fields and the static factories are all a caller works with.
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
 * Binding for access_point_setup_parameters_quick_start_view: its views that the code reads.
 */
public abstract class AccessPointSetupParametersQuickStartViewBinding extends ViewDataBinding {
  /**
   * Final and non-null: the constructor assigns it once from the view found for this id, so
   * listeners can be attached right after inflation.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonConfigurationsArchive;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonWizard;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing guidedProgrammingTextView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing setupConfigurationTextView;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes zero.
   */
  protected AccessPointSetupParametersQuickStartViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonConfigurationsArchive, com.dorrodor.common.view.components.RaisedButton buttonWizard, com.dorrodor.common.view.components.SCTextViewNoLineSpacing guidedProgrammingTextView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing setupConfigurationTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfigurationsArchive = buttonConfigurationsArchive;
    this.buttonWizard = buttonWizard;
    this.guidedProgrammingTextView = guidedProgrammingTextView;
    this.setupConfigurationTextView = setupConfigurationTextView;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters. The layout id decides which binding inflateInternal builds.
   */
  @NonNull
  public static AccessPointSetupParametersQuickStartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AccessPointSetupParametersQuickStartViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_quick_start_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, so the returned root has no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static AccessPointSetupParametersQuickStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from access_point_setup_parameters_quick_start_view.
   */
  public static AccessPointSetupParametersQuickStartViewBinding bind(@NonNull View view) {
    return (AccessPointSetupParametersQuickStartViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameters_quick_start_view);
  }
}
