/*
 * Pushes nineteen text values from HomeForInstallerViewModel into the home installer layout. The
 * constructor maps 29 views, gives the nine id'd ones to the superclass fields, keeps the root and
 * the nineteen text views here, and then calls invalidateAll. setViewModel and every change the
 * registered view model reports set flag 0x1, and invalidateAll sets flag 0x2. On either flag,
 * executeBindings copies each count and label getter into its own TextView, passing null to all of
 * them when no view model is set.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class HomeInstallerFragmentBindingImpl extends HomeInstallerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The nine id'd views take indices 20 to 28, after the root at 0 and the text views without an
    // entry here at 1 to 19, which is why 29 slots are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_enterprise_renew, 20);
    sViewsWithIds.put(R.id.graph_installation_trends, 21);
    sViewsWithIds.put(R.id.graph_service_by_month, 22);
    sViewsWithIds.put(R.id.overlay, 23);
    sViewsWithIds.put(R.id.overlay2, 24);
    sViewsWithIds.put(R.id.speed_dial, 25);
    sViewsWithIds.put(R.id.support_speed_dial, 26);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 27);
    sViewsWithIds.put(R.id.text_view_message_offline, 28);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The suffix is not the array index: mboundView100 holds bindings[1] and mboundView118 holds
   * bindings[19], so each index is the suffix minus 99.
   */
  @NonNull
  private final android.widget.TextView mboundView100;
  @NonNull
  private final android.widget.TextView mboundView101;
  @NonNull
  private final android.widget.TextView mboundView102;
  @NonNull
  private final android.widget.TextView mboundView103;
  @NonNull
  private final android.widget.TextView mboundView104;
  @NonNull
  private final android.widget.TextView mboundView105;
  @NonNull
  private final android.widget.TextView mboundView106;
  @NonNull
  private final android.widget.TextView mboundView107;
  @NonNull
  private final android.widget.TextView mboundView108;
  @NonNull
  private final android.widget.TextView mboundView109;
  @NonNull
  private final android.widget.TextView mboundView110;
  @NonNull
  private final android.widget.TextView mboundView111;
  @NonNull
  private final android.widget.TextView mboundView112;
  @NonNull
  private final android.widget.TextView mboundView113;
  @NonNull
  private final android.widget.TextView mboundView114;
  @NonNull
  private final android.widget.TextView mboundView115;
  @NonNull
  private final android.widget.TextView mboundView116;
  @NonNull
  private final android.widget.TextView mboundView117;
  @NonNull
  private final android.widget.TextView mboundView118;

  public HomeInstallerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private HomeInstallerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for the view model. The casts throw ClassCastException
    // if the layout's view types differ from these.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[20]
      , (com.dorrodor.common.view.components.GraphView) bindings[21]
      , (com.dorrodor.common.view.components.GraphView) bindings[22]
      , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[23]
      , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[24]
      , (com.leinardi.android.speeddial.SpeedDialView) bindings[25]
      , (com.leinardi.android.speeddial.SpeedDialView) bindings[26]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27]
      , (com.dorrodor.common.view.SCOfflineWarningView) bindings[28]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each mapped view's tag is cleared before setRootTag puts this binding on the root.
    this.mboundView0.setTag(null);
    this.mboundView100 = (android.widget.TextView) bindings[1];
    this.mboundView100.setTag(null);
    this.mboundView101 = (android.widget.TextView) bindings[2];
    this.mboundView101.setTag(null);
    this.mboundView102 = (android.widget.TextView) bindings[3];
    this.mboundView102.setTag(null);
    this.mboundView103 = (android.widget.TextView) bindings[4];
    this.mboundView103.setTag(null);
    this.mboundView104 = (android.widget.TextView) bindings[5];
    this.mboundView104.setTag(null);
    this.mboundView105 = (android.widget.TextView) bindings[6];
    this.mboundView105.setTag(null);
    this.mboundView106 = (android.widget.TextView) bindings[7];
    this.mboundView106.setTag(null);
    this.mboundView107 = (android.widget.TextView) bindings[8];
    this.mboundView107.setTag(null);
    this.mboundView108 = (android.widget.TextView) bindings[9];
    this.mboundView108.setTag(null);
    this.mboundView109 = (android.widget.TextView) bindings[10];
    this.mboundView109.setTag(null);
    this.mboundView110 = (android.widget.TextView) bindings[11];
    this.mboundView110.setTag(null);
    this.mboundView111 = (android.widget.TextView) bindings[12];
    this.mboundView111.setTag(null);
    this.mboundView112 = (android.widget.TextView) bindings[13];
    this.mboundView112.setTag(null);
    this.mboundView113 = (android.widget.TextView) bindings[14];
    this.mboundView113.setTag(null);
    this.mboundView114 = (android.widget.TextView) bindings[15];
    this.mboundView114.setTag(null);
    this.mboundView115 = (android.widget.TextView) bindings[16];
    this.mboundView115.setTag(null);
    this.mboundView116 = (android.widget.TextView) bindings[17];
    this.mboundView116.setTag(null);
    this.mboundView117 = (android.widget.TextView) bindings[18];
    this.mboundView117.setTag(null);
    this.mboundView118 = (android.widget.TextView) bindings[19];
    this.mboundView118.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh flag; under the 0x3 mask in executeBindings it triggers the same
      // pass as a view-model change.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any nonzero flag counts as pending, including the all-ones start value or a lone 0x1.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the only id handled and routes to setViewModel. The cast fails for an object of
    // another type.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel ViewModel) {
    // Stops observing any previous view model in slot 0 and observes the new one, so only the
    // current object's changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear of the swap under id 831 before the rebind is requested.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 exists, so any other id falls through to false.
        return onChangeViewModel((com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Every property id sets 0x1 the same way, so one changed count still refreshes all nineteen
   * text views.
   */
  private boolean onChangeViewModel(com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  /**
   * Flags are copied and zeroed under the lock first, so a change reported during the pass sets
   * 0x1 again and causes another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once into a local, so the whole pass works on one view model even if
    // setViewModel runs meanwhile.
    com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel viewModel = mViewModel;
    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so this and every
    // block below runs; a pass with flags 0 skips them all.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.eventsNext30DaysCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getEventsNext30DaysCount() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.eventsNext30DaysLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView101, viewModel != null ? viewModel.getEventsNext30DaysLabel() : null);
    }
    // The count getters must return text, since setText takes a CharSequence; numbers are
    // formatted by the view model, not here.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.inErrorCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView102, viewModel != null ? viewModel.getInErrorCount() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.inErrorCountLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView103, viewModel != null ? viewModel.getInErrorCountLabel() : null);
    }
    // installationsTrendLabel has no matching count getter in this pass; mboundView104 is
    // bindings[5].
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.installationsTrendLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView104, viewModel != null ? viewModel.getInstallationsTrendLabel() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.installedAutomationsLast30DaysCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView105, viewModel != null ? viewModel.getInstalledAutomationsLast30DaysCount() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.installedAutomationsLast30DaysLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView106, viewModel != null ? viewModel.getInstalledAutomationsLast30DaysLabel() : null);
    }
    // mboundView107, which is bindings[8], shows nextEventsLabel, another label without a count
    // beside it.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.nextEventsLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView107, viewModel != null ? viewModel.getNextEventsLabel() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.nonSmartCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView108, viewModel != null ? viewModel.getNonSmartCount() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.nonSmartCountLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView109, viewModel != null ? viewModel.getNonSmartCountLabel() : null);
    }
    // The offline and online counts each fill two neighbouring views, count then label:
    // bindings[11] and [12], then [13] and [14].
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.offlineCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView110, viewModel != null ? viewModel.getOfflineCount() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.offlineCountLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView111, viewModel != null ? viewModel.getOfflineCountLabel() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.onlineCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView112, viewModel != null ? viewModel.getOnlineCount() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.onlineCountLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView113, viewModel != null ? viewModel.getOnlineCountLabel() : null);
    }
    // servicesLast30DaysCount and its label fill bindings[15] and bindings[16].
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.servicesLast30DaysCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView114, viewModel != null ? viewModel.getServicesLast30DaysCount() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.servicesLast30DaysLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView115, viewModel != null ? viewModel.getServicesLast30DaysLabel() : null);
    }
    // servicesTrendLabel goes to mboundView116, which is bindings[17], and has no count of its
    // own.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.servicesTrendLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView116, viewModel != null ? viewModel.getServicesTrendLabel() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.totalSmartUsersCount
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView117, viewModel != null ? viewModel.getTotalSmartUsersCount() : null);
    }
    // This is the last block: mboundView118 is bindings[19], the highest text-view slot before the
    // id'd views at 20.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.totalSmartUsersLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView118, viewModel != null ? viewModel.getTotalSmartUsersLabel() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
