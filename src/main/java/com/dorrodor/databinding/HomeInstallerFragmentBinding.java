/*
 * Declares the typed view fields and the view-model variable for the home_installer_fragment
 * layout. It also provides static factories that create a binding by inflating the layout or by
 * wrapping an existing view. The constructor takes the nine id'd views from the concrete subclass
 * in a fixed order. setViewModel is left to that subclass, while getViewModel reads the mViewModel
 * field that the subclass keeps.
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
 * Binding for home_installer_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class HomeInstallerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonEnterpriseRenew;

  @NonNull
  public final com.dorrodor.common.view.components.GraphView graphInstallationTrends;

  @NonNull
  public final com.dorrodor.common.view.components.GraphView graphServiceByMonth;

  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay;

  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay2;

  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialView speedDial;

  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialView supportSpeedDial;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline;

  /**
   * The concrete class assigns this field in setViewModel and then rebinds, so reading it directly
   * gives whatever was last set, possibly null.
   */
  @Bindable
  protected com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass passes its bindings array
   * entries. Two views of the same type, such as the two GraphViews or the two SpeedDialViews,
   * would silently swap if reordered.
   */
  protected HomeInstallerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonEnterpriseRenew, com.dorrodor.common.view.components.GraphView graphInstallationTrends, com.dorrodor.common.view.components.GraphView graphServiceByMonth, com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay, com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay2, com.leinardi.android.speeddial.SpeedDialView speedDial, com.leinardi.android.speeddial.SpeedDialView supportSpeedDial, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.dorrodor.common.view.SCOfflineWarningView textViewMessageOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEnterpriseRenew = buttonEnterpriseRenew;
    this.graphInstallationTrends = graphInstallationTrends;
    this.graphServiceByMonth = graphServiceByMonth;
    this.overlay = overlay;
    this.overlay2 = overlay2;
    this.speedDial = speedDial;
    this.supportSpeedDial = supportSpeedDial;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMessageOffline = textViewMessageOffline;
  }

  /**
   * The concrete class in this package stores the value in mViewModel, registers it as observed
   * field 0 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new view stays outside root, and root is used only for layout
    // parameters.
    return ViewDataBinding.<HomeInstallerFragmentBinding>inflateInternal(inflater, R.layout.home_installer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeInstallerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeInstallerFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return (HomeInstallerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_installer_fragment);
  }
}
