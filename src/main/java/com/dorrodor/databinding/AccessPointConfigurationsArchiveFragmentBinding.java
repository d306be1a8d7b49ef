/*
 * Abstract binding for access_point_configurations_archive_fragment that exposes fifteen views of
 * the fragment and holds two bindable view models, an AccessPointSetupConfigurationViewModel and
 * an AccessPointConfigurationsArchiveViewModel. The views are three HeaderAndAutoCompleted filters
 * for access point, client and site, a RaisedButton, five FrameLayout containers, four
 * LinearLayout sections and two SCTextViewNoLineSpacing texts. A concrete subclass passes the
 * looked-up views to the protected constructor and implements both setters, while the getters
 * return the stored fields. The static inflate and bind methods create the binding through the
 * default binding component.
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
 * Binding for access_point_configurations_archive_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointConfigurationsArchiveFragmentBinding extends ViewDataBinding {
  /**
   * Like the other twelve view fields, these three filter inputs are only held here; the
   * subclass's bindings write to none of them.
   */
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonLatest;

  /**
   * Held as plain FrameLayout fields; nothing in the binding fills them.
   */
  @NonNull
  public final android.widget.FrameLayout frameContainerInMaintenance;

  @NonNull
  public final android.widget.FrameLayout frameContainerLoader;

  @NonNull
  public final android.widget.FrameLayout frameContainerPassword;

  @NonNull
  public final android.widget.FrameLayout frameLayoutDetails;

  @NonNull
  public final android.widget.FrameLayout frameLayoutList;

  @NonNull
  public final android.widget.LinearLayout layoutForm;

  @NonNull
  public final android.widget.LinearLayout layoutLatest;

  @NonNull
  public final android.widget.LinearLayout layoutManageError;

  @NonNull
  public final android.widget.LinearLayout layoutSuccess;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewFilterHint;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarningMenageError;

  /**
   * Stays null until setViewModel assigns it; the subclass observes it through local field 0.
   */
  @Bindable
  protected com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel mViewModel;

  /**
   * Second bindable variable, which the subclass observes through local field 1; its labels feed
   * two text views there.
   */
  @Bindable
  protected com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel mListViewModel;

  /**
   * Stores the fifteen views in parameter order; the subclass passes 2 as _localFieldCount, one
   * for each view model.
   */
  protected AccessPointConfigurationsArchiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite, com.dorrodor.common.view.components.RaisedButton buttonLatest, android.widget.FrameLayout frameContainerInMaintenance, android.widget.FrameLayout frameContainerLoader, android.widget.FrameLayout frameContainerPassword, android.widget.FrameLayout frameLayoutDetails, android.widget.FrameLayout frameLayoutList, android.widget.LinearLayout layoutForm, android.widget.LinearLayout layoutLatest, android.widget.LinearLayout layoutManageError, android.widget.LinearLayout layoutSuccess, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewFilterHint, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarningMenageError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteAccessPoint = autoCompleteAccessPoint;
    this.autoCompleteClient = autoCompleteClient;
    this.autoCompleteSite = autoCompleteSite;
    this.buttonLatest = buttonLatest;
    this.frameContainerInMaintenance = frameContainerInMaintenance;
    this.frameContainerLoader = frameContainerLoader;
    this.frameContainerPassword = frameContainerPassword;
    this.frameLayoutDetails = frameLayoutDetails;
    this.frameLayoutList = frameLayoutList;
    this.layoutForm = layoutForm;
    this.layoutLatest = layoutLatest;
    this.layoutManageError = layoutManageError;
    this.layoutSuccess = layoutSuccess;
    this.textViewFilterHint = textViewFilterHint;
    this.textViewWarningMenageError = textViewWarningMenageError;
  }

  /**
   * The subclass implements this by registering the new value and scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows the same contract as setViewModel, but for the list view model.
   */
  public abstract void setListViewModel(@Nullable com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel listViewModel);

  @Nullable
  public com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel getListViewModel() {
    return mListViewModel;
  }

  @NonNull
  public static AccessPointConfigurationsArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; root receives the tree only when attachToRoot is true.
    return ViewDataBinding.<AccessPointConfigurationsArchiveFragmentBinding>inflateInternal(inflater, R.layout.access_point_configurations_archive_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointConfigurationsArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the caller places the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static AccessPointConfigurationsArchiveFragmentBinding bind(@NonNull View view) {
    // The cast requires view to come from access_point_configurations_archive_fragment.
    return (AccessPointConfigurationsArchiveFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_configurations_archive_fragment);
  }
}
