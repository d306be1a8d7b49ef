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
 * Binding for install_for_enduser_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class InstallForEnduserFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included access-points box. Its lifecycle owner, invalidation and rebind passes
   * are driven from this binding's implementation.
   */
  @NonNull
  public final com.dorrodor.databinding.InstallAccessPointsBoxBinding boxJustInstalled;

  /**
   * Looked up by id; no rebind pass sets a listener or text on it.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth;

  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonGoToDashboard;

  /**
   * Container whose includes are the device preview and SIM management layouts.
   */
  @NonNull
  public final android.widget.LinearLayout layoutDevice;

  /**
   * Container holding the included access-points box.
   */
  @NonNull
  public final android.widget.LinearLayout layoutReport;

  @NonNull
  public final com.dorrodor.databinding.NetworkSetupViewBinding viewNetworkSetup;

  /**
   * Receives the view model's SimManagementViewModel on each rebind pass, or null when no view
   * model is set.
   */
  @NonNull
  public final com.dorrodor.databinding.SimManagementViewBinding viewSimManagement;

  @Bindable
  protected com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel mViewModel;

  protected InstallForEnduserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.databinding.InstallAccessPointsBoxBinding boxJustInstalled, androidx.appcompat.widget.LinearLayoutCompat buttonBluetooth, com.dorrodor.common.view.components.RaisedButton buttonGoToDashboard, android.widget.LinearLayout layoutDevice, android.widget.LinearLayout layoutReport, com.dorrodor.databinding.NetworkSetupViewBinding viewNetworkSetup, com.dorrodor.databinding.SimManagementViewBinding viewSimManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxJustInstalled = boxJustInstalled;
    this.buttonBluetooth = buttonBluetooth;
    this.buttonGoToDashboard = buttonGoToDashboard;
    this.layoutDevice = layoutDevice;
    this.layoutReport = layoutReport;
    this.viewNetworkSetup = viewNetworkSetup;
    this.viewSimManagement = viewSimManagement;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel viewModel);

  @Nullable
  public com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel getViewModel() {
    // Null until setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static InstallForEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<InstallForEnduserFragmentBinding>inflateInternal(inflater, R.layout.install_for_enduser_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallForEnduserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  public static InstallForEnduserFragmentBinding bind(@NonNull View view) {
    // Expects the root view of an inflated install_for_enduser_fragment.
    return (InstallForEnduserFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.install_for_enduser_fragment);
  }
}
