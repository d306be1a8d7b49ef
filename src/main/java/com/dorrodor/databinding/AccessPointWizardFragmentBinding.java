/*
 * Declares the typed binding for the access-point wizard fragment layout. Its public final fields
 * expose the layout's containers, error and cancel layouts, list, loader and step indicator. A
 * bindable view-model field sits behind the abstract setViewModel and the getter. The short
 * inflate and bind forms pass the library's default binding component to the deprecated overloads.
 * Those overloads inflate R.layout.access_point_wizard_fragment through
 * ViewDataBinding.inflateInternal, or cast the binding made for an existing view.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.installer.wizard.view.StepByStepView;
import com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel;

public abstract class AccessPointWizardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainerInMaintenance;

  @NonNull
  public final FrameLayout frameContainerPassword;

  @NonNull
  public final LinearLayout frameContainerSendParametersReport;

  @NonNull
  public final LinearLayout layoutAskToCancel;

  @NonNull
  public final LinearLayout layoutManageError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SCTextViewNoLineSpacing textViewWarningMenageError;

  @NonNull
  public final View viewLoader;

  @NonNull
  public final StepByStepView viewStepByStep;

  @Bindable
  protected AccessPointWizardViewModel mViewModel;

  /**
   * Receives views that were already located in the inflated layout; the local field count tells
   * the base class how many observable slots to reserve.
   */
  protected AccessPointWizardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainerInMaintenance, FrameLayout frameContainerPassword,
      LinearLayout frameContainerSendParametersReport, LinearLayout layoutAskToCancel,
      LinearLayout layoutManageError, RecyclerView recyclerView,
      SCTextViewNoLineSpacing textViewWarningMenageError, View viewLoader,
      StepByStepView viewStepByStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainerInMaintenance = frameContainerInMaintenance;
    this.frameContainerPassword = frameContainerPassword;
    this.frameContainerSendParametersReport = frameContainerSendParametersReport;
    this.layoutAskToCancel = layoutAskToCancel;
    this.layoutManageError = layoutManageError;
    this.recyclerView = recyclerView;
    this.textViewWarningMenageError = textViewWarningMenageError;
    this.viewLoader = viewLoader;
    this.viewStepByStep = viewStepByStep;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and observed, and getViewModel
   * returns whatever is held in mViewModel.
   */
  public abstract void setViewModel(@Nullable AccessPointWizardViewModel viewModel);

  @Nullable
  public AccessPointWizardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static AccessPointWizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointWizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointWizardFragmentBinding>inflateInternal(inflater, R.layout.access_point_wizard_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointWizardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointWizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is inflated without layout parameters from any
    // container.
    return ViewDataBinding.<AccessPointWizardFragmentBinding>inflateInternal(inflater, R.layout.access_point_wizard_fragment, null, false, component);
  }

  @NonNull
  public static AccessPointWizardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointWizardFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the library creates for an existing view; the view must have been
    // inflated from the access_point_wizard_fragment layout.
    return (AccessPointWizardFragmentBinding)bind(component, view, R.layout.access_point_wizard_fragment);
  }
}
