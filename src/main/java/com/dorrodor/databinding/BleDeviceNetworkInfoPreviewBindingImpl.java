/*
 * Fills a network information screen from a NetworkSetupViewModel. Each of 39 text views shows one
 * getter's result, and afterwards every child of the container holding mboundView100 is hidden
 * when its text is empty. The view model sits in observable slot 0, so setViewModel and any
 * property change it reports both OR 0x1 into mDirtyFlags and request a rebind, while
 * invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock the setters
 * use. Every text block tests the same mask 0x3, so on any pass all 39 views are written, and the
 * visibility loop runs on every pass.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class BleDeviceNetworkInfoPreviewBindingImpl extends BleDeviceNetworkInfoPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 46 is found by its id: the swipe refresh layout, which goes to the superclass field.
    // The other slots are found through layout tags.
    sViewsWithIds.put(R.id.swipe_refresh_layout, 46);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Besides showing getApnUrl, this view's parent is the container whose children executeBindings
   * shows or hides. Moving this view to another container changes which views that loop covers.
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
  /**
   * This field and the ones up to mboundView141 hold slots 15 to 42 in order, so mboundView114 is
   * bindings[15].
   */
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
  @NonNull
  private final android.widget.TextView mboundView119;
  @NonNull
  private final android.widget.TextView mboundView120;
  @NonNull
  private final android.widget.TextView mboundView121;
  @NonNull
  private final android.widget.TextView mboundView122;
  @NonNull
  private final android.widget.TextView mboundView123;
  @NonNull
  private final android.widget.TextView mboundView124;
  @NonNull
  private final android.widget.TextView mboundView125;
  @NonNull
  private final android.widget.TextView mboundView126;
  @NonNull
  private final android.widget.TextView mboundView127;
  @NonNull
  private final android.widget.TextView mboundView128;
  @NonNull
  private final android.widget.TextView mboundView129;
  @NonNull
  private final android.widget.TextView mboundView130;
  @NonNull
  private final android.widget.TextView mboundView131;
  @NonNull
  private final android.widget.TextView mboundView132;
  @NonNull
  private final android.widget.TextView mboundView133;
  @NonNull
  private final android.widget.TextView mboundView134;
  @NonNull
  private final android.widget.TextView mboundView135;
  @NonNull
  private final android.widget.TextView mboundView136;
  @NonNull
  private final android.widget.TextView mboundView137;
  @NonNull
  private final android.widget.TextView mboundView138;
  @NonNull
  private final android.widget.TextView mboundView139;
  @NonNull
  private final android.widget.TextView mboundView140;
  @NonNull
  private final android.widget.TextView mboundView141;
  /**
   * Holds slot 45, which shows getSelectedWiFiName.
   */
  @NonNull
  private final android.widget.TextView mboundView144;

  public BleDeviceNetworkInfoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 47 slots: slot 0 is the LinearLayout, slot 46 the swipe refresh layout, and the text
    // views lie between them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  private BleDeviceNetworkInfoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes one observable slot, slot 0, for the view model, and the swipe refresh layout from
    // slot 46.
    super(bindingComponent, root, 1
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[46]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each text view is cast from its slot and its tag cleared. Slots 1 to 10 feed mboundView100
    // to mboundView109.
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
    this.mboundView119 = (android.widget.TextView) bindings[20];
    this.mboundView119.setTag(null);
    this.mboundView120 = (android.widget.TextView) bindings[21];
    this.mboundView120.setTag(null);
    this.mboundView121 = (android.widget.TextView) bindings[22];
    this.mboundView121.setTag(null);
    this.mboundView122 = (android.widget.TextView) bindings[23];
    this.mboundView122.setTag(null);
    this.mboundView123 = (android.widget.TextView) bindings[24];
    this.mboundView123.setTag(null);
    this.mboundView124 = (android.widget.TextView) bindings[25];
    this.mboundView124.setTag(null);
    this.mboundView125 = (android.widget.TextView) bindings[26];
    this.mboundView125.setTag(null);
    this.mboundView126 = (android.widget.TextView) bindings[27];
    this.mboundView126.setTag(null);
    this.mboundView127 = (android.widget.TextView) bindings[28];
    this.mboundView127.setTag(null);
    this.mboundView128 = (android.widget.TextView) bindings[29];
    this.mboundView128.setTag(null);
    this.mboundView129 = (android.widget.TextView) bindings[30];
    this.mboundView129.setTag(null);
    this.mboundView130 = (android.widget.TextView) bindings[31];
    this.mboundView130.setTag(null);
    this.mboundView131 = (android.widget.TextView) bindings[32];
    this.mboundView131.setTag(null);
    this.mboundView132 = (android.widget.TextView) bindings[33];
    this.mboundView132.setTag(null);
    this.mboundView133 = (android.widget.TextView) bindings[34];
    this.mboundView133.setTag(null);
    this.mboundView134 = (android.widget.TextView) bindings[35];
    this.mboundView134.setTag(null);
    this.mboundView135 = (android.widget.TextView) bindings[36];
    this.mboundView135.setTag(null);
    this.mboundView136 = (android.widget.TextView) bindings[37];
    this.mboundView136.setTag(null);
    this.mboundView137 = (android.widget.TextView) bindings[38];
    this.mboundView137.setTag(null);
    this.mboundView138 = (android.widget.TextView) bindings[39];
    this.mboundView138.setTag(null);
    this.mboundView139 = (android.widget.TextView) bindings[40];
    this.mboundView139.setTag(null);
    this.mboundView140 = (android.widget.TextView) bindings[41];
    this.mboundView140.setTag(null);
    this.mboundView141 = (android.widget.TextView) bindings[42];
    this.mboundView141.setTag(null);
    this.mboundView144 = (android.widget.TextView) bindings[45];
    this.mboundView144.setTag(null);
    // Both calls come after every field is assigned, because the pass that invalidateAll requests
    // reads those fields.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the flags become exactly 0x2. That is non-zero, so a pass
      // stays pending until executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero means a pass is owed. executeBindings is what returns the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 831, the id setViewModel announces, is taken. Passing an object of another type
    // makes the cast throw ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel) {
    // Moves slot 0's listener from the previous view model to this one, so its property changes
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The OR keeps any 0x2 already set by invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot. Other ids return false and schedule nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any fieldId marks the view model dirty, since the pass rewrites every view anyway. Returning
   * true lets ViewDataBinding schedule the rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies then clears the flags under the setters' lock. A change that lands after this
    // snapshot sets its bit again and gets another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads mViewModel once into a local, so the whole pass uses one view model even if the field
    // is replaced meanwhile.
    com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel = mViewModel;
    // 0x3 matches either bit, so setViewModel and invalidateAll both reach this block. When
    // viewModel is null, each view gets null text.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.apnUrl
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getApnUrl() : null);
    }
    // Every block tests the same local mask, so on a given pass either all 39 views are written or
    // none are.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.apnUsername
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView101, viewModel != null ? viewModel.getApnUsername() : null);
    }
    // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
    // current text, so repeated passes with unchanged values do little work.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.assignedDns
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView102, viewModel != null ? viewModel.getAssignedDns() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.assignedGateway
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView103, viewModel != null ? viewModel.getAssignedGateway() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.assignedIp
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView104, viewModel != null ? viewModel.getAssignedIp() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.assignedMask
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView105, viewModel != null ? viewModel.getAssignedMask() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.brokerPort
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView106, viewModel != null ? viewModel.getBrokerPort() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.brokerPrivateUrl
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView107, viewModel != null ? viewModel.getBrokerPrivateUrl() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.brokerUrl
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView108, viewModel != null ? viewModel.getBrokerUrl() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.brokerUsername
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView109, viewModel != null ? viewModel.getBrokerUsername() : null);
    }
    // mboundView114 to mboundView117 (slots 15 to 18) take access point statuses 0 to 3.
    // mboundView118 to mboundView121 (slots 19 to 22) take titles 0 to 3 in the same order.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointStatus0
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView114, viewModel != null ? viewModel.getDiagnosticAccessPointStatus0() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointStatus1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView115, viewModel != null ? viewModel.getDiagnosticAccessPointStatus1() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointStatus2
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView116, viewModel != null ? viewModel.getDiagnosticAccessPointStatus2() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointStatus3
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView117, viewModel != null ? viewModel.getDiagnosticAccessPointStatus3() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointTitle0
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView118, viewModel != null ? viewModel.getDiagnosticAccessPointTitle0() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointTitle1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView119, viewModel != null ? viewModel.getDiagnosticAccessPointTitle1() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointTitle2
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView120, viewModel != null ? viewModel.getDiagnosticAccessPointTitle2() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticAccessPointTitle3
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView121, viewModel != null ? viewModel.getDiagnosticAccessPointTitle3() : null);
    }
    // mboundView122 to mboundView130, slots 23 to 31, each take one of the remaining diagnostic
    // getters.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticBitErrorRatio
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView122, viewModel != null ? viewModel.getDiagnosticBitErrorRatio() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticIp
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView123, viewModel != null ? viewModel.getDiagnosticIp() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticMqttConnectionStatus
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView124, viewModel != null ? viewModel.getDiagnosticMqttConnectionStatus() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticNetworkConnectionStatus
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView125, viewModel != null ? viewModel.getDiagnosticNetworkConnectionStatus() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticNetworkType
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView126, viewModel != null ? viewModel.getDiagnosticNetworkType() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticNumberOfUsersInWhitelist
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView127, viewModel != null ? viewModel.getDiagnosticNumberOfUsersInWhitelist() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticOperator
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView128, viewModel != null ? viewModel.getDiagnosticOperator() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticOperatorType
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView129, viewModel != null ? viewModel.getDiagnosticOperatorType() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.diagnosticSignalPowerRssi
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView130, viewModel != null ? viewModel.getDiagnosticSignalPowerRssi() : null);
    }
    // getDns, getGateway, getIp and getMask fill mboundView131, 132, 133 and 137. These are
    // separate from the assigned values in mboundView102 to mboundView105.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.dns
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView131, viewModel != null ? viewModel.getDns() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.gateway
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView132, viewModel != null ? viewModel.getGateway() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.ip
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView133, viewModel != null ? viewModel.getIp() : null);
    }
    // The three MAC getters fill mboundView134 to mboundView136, from slots 35 to 37.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.macBLE
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView134, viewModel != null ? viewModel.getMacBLE() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.macETH
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView135, viewModel != null ? viewModel.getMacETH() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.macWIFI
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView136, viewModel != null ? viewModel.getMacWIFI() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.mask
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView137, viewModel != null ? viewModel.getMask() : null);
    }
    // The four mobile getters fill mboundView138 to mboundView141, from slots 39 to 42.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.mobileICCID
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView138, viewModel != null ? viewModel.getMobileICCID() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.mobileIMEI
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView139, viewModel != null ? viewModel.getMobileIMEI() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.mobileIMSI
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView140, viewModel != null ? viewModel.getMobileIMSI() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.mobileREV
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView141, viewModel != null ? viewModel.getMobileREV() : null);
    }
    // Like the others, this view gets null text when viewModel is null. The loop below then hides
    // it only if it sits in the same container as mboundView100.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.selectedWiFiName
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView144, viewModel != null ? viewModel.getSelectedWiFiName() : null);
    }
    // the save's and the connection check's labels are the network block's and the Verify dialog's; a row with nothing
    // to show takes no room
    android.view.ViewGroup rows = (android.view.ViewGroup) this.mboundView100.getParent();
    // Runs after all the setText calls so it sees this pass's text. It sits outside the dirty-flag
    // tests, so every pass re-checks every child of that container.
    for (int i = 0; i < rows.getChildCount(); i++) {
      // Each child is cast to TextView, so the container must hold only TextViews or this throws
      // ClassCastException. Children that this binding does not write are checked as well.
      android.widget.TextView row = (android.widget.TextView) rows.getChildAt(i);
      // Example: with a null viewModel every bound text is null, TextUtils.isEmpty returns true,
      // and each of those views becomes GONE. Once getIp returns a non-empty value, the next pass
      // makes that view VISIBLE again.
      row.setVisibility(android.text.TextUtils.isEmpty(row.getText()) ? View.GONE : View.VISIBLE);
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
