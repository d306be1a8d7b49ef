package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.BR;
import com.dorrodor.R;

public class SetupWifiNetworkFragmentBindingImpl extends SetupWifiNetworkFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_text_password, 46);
    sViewsWithIds.put(R.id.edit_text_ssid, 47);
    sViewsWithIds.put(R.id.layout_password, 48);
    sViewsWithIds.put(R.id.layout_ssid, 49);
    sViewsWithIds.put(R.id.recycler_view, 50);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 51);
    sViewsWithIds.put(R.id.text_view_message_password, 52);
    sViewsWithIds.put(R.id.text_view_scan_wifis, 53);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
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
  @NonNull
  private final android.widget.TextView mboundView142;
  @NonNull
  private final android.widget.TextView mboundView143;
  @NonNull
  private final android.widget.TextView mboundView144;

  public SetupWifiNetworkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }
  private SetupWifiNetworkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[46]
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[47]
      , (android.widget.LinearLayout) bindings[48]
      , (android.widget.LinearLayout) bindings[49]
      , (androidx.recyclerview.widget.RecyclerView) bindings[50]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[51]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[52]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[53]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    this.mboundView142 = (android.widget.TextView) bindings[43];
    this.mboundView142.setTag(null);
    this.mboundView143 = (android.widget.TextView) bindings[44];
    this.mboundView143.setTag(null);
    this.mboundView144 = (android.widget.TextView) bindings[45];
    this.mboundView144.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400000000000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 58) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 59) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 63) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 64) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 65) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 66) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 105) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 106) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 109) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 124) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 165) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 166) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 167) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 226) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 227) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 228) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 229) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 230) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 231) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 232) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    else if (fieldId == 233) {
      synchronized(this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    else if (fieldId == 239) {
      synchronized(this) {
        mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    else if (fieldId == 240) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    else if (fieldId == 241) {
      synchronized(this) {
        mDirtyFlags |= 0x2000000L;
      }
      return true;
    }
    else if (fieldId == 242) {
      synchronized(this) {
        mDirtyFlags |= 0x4000000L;
      }
      return true;
    }
    else if (fieldId == 243) {
      synchronized(this) {
        mDirtyFlags |= 0x8000000L;
      }
      return true;
    }
    else if (fieldId == 244) {
      synchronized(this) {
        mDirtyFlags |= 0x10000000L;
      }
      return true;
    }
    else if (fieldId == 245) {
      synchronized(this) {
        mDirtyFlags |= 0x20000000L;
      }
      return true;
    }
    else if (fieldId == 246) {
      synchronized(this) {
        mDirtyFlags |= 0x40000000L;
      }
      return true;
    }
    else if (fieldId == 247) {
      synchronized(this) {
        mDirtyFlags |= 0x80000000L;
      }
      return true;
    }
    else if (fieldId == 250) {
      synchronized(this) {
        mDirtyFlags |= 0x100000000L;
      }
      return true;
    }
    else if (fieldId == 348) {
      synchronized(this) {
        mDirtyFlags |= 0x200000000L;
      }
      return true;
    }
    else if (fieldId == 405) {
      synchronized(this) {
        mDirtyFlags |= 0x400000000L;
      }
      return true;
    }
    else if (fieldId == 477) {
      synchronized(this) {
        mDirtyFlags |= 0x800000000L;
      }
      return true;
    }
    else if (fieldId == 479) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000000L;
      }
      return true;
    }
    else if (fieldId == 482) {
      synchronized(this) {
        mDirtyFlags |= 0x2000000000L;
      }
      return true;
    }
    else if (fieldId == 495) {
      synchronized(this) {
        mDirtyFlags |= 0x4000000000L;
      }
      return true;
    }
    else if (fieldId == 507) {
      synchronized(this) {
        mDirtyFlags |= 0x8000000000L;
      }
      return true;
    }
    else if (fieldId == 508) {
      synchronized(this) {
        mDirtyFlags |= 0x10000000000L;
      }
      return true;
    }
    else if (fieldId == 509) {
      synchronized(this) {
        mDirtyFlags |= 0x20000000000L;
      }
      return true;
    }
    else if (fieldId == 510) {
      synchronized(this) {
        mDirtyFlags |= 0x40000000000L;
      }
      return true;
    }
    else if (fieldId == 536) {
      synchronized(this) {
        mDirtyFlags |= 0x80000000000L;
      }
      return true;
    }
    else if (fieldId == 544) {
      synchronized(this) {
        mDirtyFlags |= 0x100000000000L;
      }
      return true;
    }
    else if (fieldId == 674) {
      synchronized(this) {
        mDirtyFlags |= 0x200000000000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x400000000003L) != 0) {
      // read viewModel.apnUrl
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView100, viewModel != null ? viewModel.getApnUrl() : null);
    }
    if ((dirtyFlags & 0x400000000005L) != 0) {
      // read viewModel.apnUsername
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView101, viewModel != null ? viewModel.getApnUsername() : null);
    }
    if ((dirtyFlags & 0x400000000009L) != 0) {
      // read viewModel.assignedDns
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView102, viewModel != null ? viewModel.getAssignedDns() : null);
    }
    if ((dirtyFlags & 0x400000000011L) != 0) {
      // read viewModel.assignedGateway
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView103, viewModel != null ? viewModel.getAssignedGateway() : null);
    }
    if ((dirtyFlags & 0x400000000021L) != 0) {
      // read viewModel.assignedIp
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView104, viewModel != null ? viewModel.getAssignedIp() : null);
    }
    if ((dirtyFlags & 0x400000000041L) != 0) {
      // read viewModel.assignedMask
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView105, viewModel != null ? viewModel.getAssignedMask() : null);
    }
    if ((dirtyFlags & 0x400000000081L) != 0) {
      // read viewModel.brokerPort
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView106, viewModel != null ? viewModel.getBrokerPort() : null);
    }
    if ((dirtyFlags & 0x400000000101L) != 0) {
      // read viewModel.brokerPrivateUrl
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView107, viewModel != null ? viewModel.getBrokerPrivateUrl() : null);
    }
    if ((dirtyFlags & 0x400000000201L) != 0) {
      // read viewModel.brokerUrl
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView108, viewModel != null ? viewModel.getBrokerUrl() : null);
    }
    if ((dirtyFlags & 0x400000000401L) != 0) {
      // read viewModel.brokerUsername
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView109, viewModel != null ? viewModel.getBrokerUsername() : null);
    }
    if ((dirtyFlags & 0x400000000801L) != 0) {
      // read viewModel.buttonSaveNetworkLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView110, viewModel != null ? viewModel.getButtonSaveNetworkLabel() : null);
    }
    if ((dirtyFlags & 0x400000001001L) != 0) {
      // read viewModel.connectionCloudStatusMessageLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView111, viewModel != null ? viewModel.getConnectionCloudStatusMessageLabel() : null);
    }
    if ((dirtyFlags & 0x400000002001L) != 0) {
      // read viewModel.connectionInternetStatusMessageLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView112, viewModel != null ? viewModel.getConnectionInternetStatusMessageLabel() : null);
    }
    if ((dirtyFlags & 0x400000004001L) != 0) {
      // read viewModel.connectionStatusMessageLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView113, viewModel != null ? viewModel.getConnectionStatusMessageLabel() : null);
    }
    if ((dirtyFlags & 0x400000008001L) != 0) {
      // read viewModel.diagnosticAccessPointStatus0
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView114, viewModel != null ? viewModel.getDiagnosticAccessPointStatus0() : null);
    }
    if ((dirtyFlags & 0x400000010001L) != 0) {
      // read viewModel.diagnosticAccessPointStatus1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView115, viewModel != null ? viewModel.getDiagnosticAccessPointStatus1() : null);
    }
    if ((dirtyFlags & 0x400000020001L) != 0) {
      // read viewModel.diagnosticAccessPointStatus2
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView116, viewModel != null ? viewModel.getDiagnosticAccessPointStatus2() : null);
    }
    if ((dirtyFlags & 0x400000040001L) != 0) {
      // read viewModel.diagnosticAccessPointStatus3
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView117, viewModel != null ? viewModel.getDiagnosticAccessPointStatus3() : null);
    }
    if ((dirtyFlags & 0x400000080001L) != 0) {
      // read viewModel.diagnosticAccessPointTitle0
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView118, viewModel != null ? viewModel.getDiagnosticAccessPointTitle0() : null);
    }
    if ((dirtyFlags & 0x400000100001L) != 0) {
      // read viewModel.diagnosticAccessPointTitle1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView119, viewModel != null ? viewModel.getDiagnosticAccessPointTitle1() : null);
    }
    if ((dirtyFlags & 0x400000200001L) != 0) {
      // read viewModel.diagnosticAccessPointTitle2
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView120, viewModel != null ? viewModel.getDiagnosticAccessPointTitle2() : null);
    }
    if ((dirtyFlags & 0x400000400001L) != 0) {
      // read viewModel.diagnosticAccessPointTitle3
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView121, viewModel != null ? viewModel.getDiagnosticAccessPointTitle3() : null);
    }
    if ((dirtyFlags & 0x400000800001L) != 0) {
      // read viewModel.diagnosticBitErrorRatio
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView122, viewModel != null ? viewModel.getDiagnosticBitErrorRatio() : null);
    }
    if ((dirtyFlags & 0x400001000001L) != 0) {
      // read viewModel.diagnosticIp
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView123, viewModel != null ? viewModel.getDiagnosticIp() : null);
    }
    if ((dirtyFlags & 0x400002000001L) != 0) {
      // read viewModel.diagnosticMqttConnectionStatus
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView124, viewModel != null ? viewModel.getDiagnosticMqttConnectionStatus() : null);
    }
    if ((dirtyFlags & 0x400004000001L) != 0) {
      // read viewModel.diagnosticNetworkConnectionStatus
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView125, viewModel != null ? viewModel.getDiagnosticNetworkConnectionStatus() : null);
    }
    if ((dirtyFlags & 0x400008000001L) != 0) {
      // read viewModel.diagnosticNetworkType
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView126, viewModel != null ? viewModel.getDiagnosticNetworkType() : null);
    }
    if ((dirtyFlags & 0x400010000001L) != 0) {
      // read viewModel.diagnosticNumberOfUsersInWhitelist
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView127, viewModel != null ? viewModel.getDiagnosticNumberOfUsersInWhitelist() : null);
    }
    if ((dirtyFlags & 0x400020000001L) != 0) {
      // read viewModel.diagnosticOperator
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView128, viewModel != null ? viewModel.getDiagnosticOperator() : null);
    }
    if ((dirtyFlags & 0x400040000001L) != 0) {
      // read viewModel.diagnosticOperatorType
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView129, viewModel != null ? viewModel.getDiagnosticOperatorType() : null);
    }
    if ((dirtyFlags & 0x400080000001L) != 0) {
      // read viewModel.diagnosticSignalPowerRssi
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView130, viewModel != null ? viewModel.getDiagnosticSignalPowerRssi() : null);
    }
    if ((dirtyFlags & 0x400100000001L) != 0) {
      // read viewModel.dns
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView131, viewModel != null ? viewModel.getDns() : null);
    }
    if ((dirtyFlags & 0x400200000001L) != 0) {
      // read viewModel.gateway
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView132, viewModel != null ? viewModel.getGateway() : null);
    }
    if ((dirtyFlags & 0x400400000001L) != 0) {
      // read viewModel.ip
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView133, viewModel != null ? viewModel.getIp() : null);
    }
    if ((dirtyFlags & 0x400800000001L) != 0) {
      // read viewModel.macBLE
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView134, viewModel != null ? viewModel.getMacBLE() : null);
    }
    if ((dirtyFlags & 0x401000000001L) != 0) {
      // read viewModel.macETH
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView135, viewModel != null ? viewModel.getMacETH() : null);
    }
    if ((dirtyFlags & 0x402000000001L) != 0) {
      // read viewModel.macWIFI
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView136, viewModel != null ? viewModel.getMacWIFI() : null);
    }
    if ((dirtyFlags & 0x404000000001L) != 0) {
      // read viewModel.mask
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView137, viewModel != null ? viewModel.getMask() : null);
    }
    if ((dirtyFlags & 0x408000000001L) != 0) {
      // read viewModel.mobileICCID
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView138, viewModel != null ? viewModel.getMobileICCID() : null);
    }
    if ((dirtyFlags & 0x410000000001L) != 0) {
      // read viewModel.mobileIMEI
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView139, viewModel != null ? viewModel.getMobileIMEI() : null);
    }
    if ((dirtyFlags & 0x420000000001L) != 0) {
      // read viewModel.mobileIMSI
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView140, viewModel != null ? viewModel.getMobileIMSI() : null);
    }
    if ((dirtyFlags & 0x440000000001L) != 0) {
      // read viewModel.mobileREV
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView141, viewModel != null ? viewModel.getMobileREV() : null);
    }
    if ((dirtyFlags & 0x480000000001L) != 0) {
      // read viewModel.mqttConnectionStatusMessageLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView142, viewModel != null ? viewModel.getMqttConnectionStatusMessageLabel() : null);
    }
    if ((dirtyFlags & 0x500000000001L) != 0) {
      // read viewModel.networkConnectionStatusMessageLabel
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView143, viewModel != null ? viewModel.getNetworkConnectionStatusMessageLabel() : null);
    }
    if ((dirtyFlags & 0x600000000001L) != 0) {
      // read viewModel.selectedWiFiName
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView144, viewModel != null ? viewModel.getSelectedWiFiName() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): viewModel.apnUrl
    flag 2 (0x4L): viewModel.apnUsername
    flag 3 (0x8L): viewModel.assignedDns
    flag 4 (0x10L): viewModel.assignedGateway
    flag 5 (0x20L): viewModel.assignedIp
    flag 6 (0x40L): viewModel.assignedMask
    flag 7 (0x80L): viewModel.brokerPort
    flag 8 (0x100L): viewModel.brokerPrivateUrl
    flag 9 (0x200L): viewModel.brokerUrl
    flag 10 (0x400L): viewModel.brokerUsername
    flag 11 (0x800L): viewModel.buttonSaveNetworkLabel
    flag 12 (0x1000L): viewModel.connectionCloudStatusMessageLabel
    flag 13 (0x2000L): viewModel.connectionInternetStatusMessageLabel
    flag 14 (0x4000L): viewModel.connectionStatusMessageLabel
    flag 15 (0x8000L): viewModel.diagnosticAccessPointStatus0
    flag 16 (0x10000L): viewModel.diagnosticAccessPointStatus1
    flag 17 (0x20000L): viewModel.diagnosticAccessPointStatus2
    flag 18 (0x40000L): viewModel.diagnosticAccessPointStatus3
    flag 19 (0x80000L): viewModel.diagnosticAccessPointTitle0
    flag 20 (0x100000L): viewModel.diagnosticAccessPointTitle1
    flag 21 (0x200000L): viewModel.diagnosticAccessPointTitle2
    flag 22 (0x400000L): viewModel.diagnosticAccessPointTitle3
    flag 23 (0x800000L): viewModel.diagnosticBitErrorRatio
    flag 24 (0x1000000L): viewModel.diagnosticIp
    flag 25 (0x2000000L): viewModel.diagnosticMqttConnectionStatus
    flag 26 (0x4000000L): viewModel.diagnosticNetworkConnectionStatus
    flag 27 (0x8000000L): viewModel.diagnosticNetworkType
    flag 28 (0x10000000L): viewModel.diagnosticNumberOfUsersInWhitelist
    flag 29 (0x20000000L): viewModel.diagnosticOperator
    flag 30 (0x40000000L): viewModel.diagnosticOperatorType
    flag 31 (0x80000000L): viewModel.diagnosticSignalPowerRssi
    flag 32 (0x100000000L): viewModel.dns
    flag 33 (0x200000000L): viewModel.gateway
    flag 34 (0x400000000L): viewModel.ip
    flag 35 (0x800000000L): viewModel.macBLE
    flag 36 (0x1000000000L): viewModel.macETH
    flag 37 (0x2000000000L): viewModel.macWIFI
    flag 38 (0x4000000000L): viewModel.mask
    flag 39 (0x8000000000L): viewModel.mobileICCID
    flag 40 (0x10000000000L): viewModel.mobileIMEI
    flag 41 (0x20000000000L): viewModel.mobileIMSI
    flag 42 (0x40000000000L): viewModel.mobileREV
    flag 43 (0x80000000000L): viewModel.mqttConnectionStatusMessageLabel
    flag 44 (0x100000000000L): viewModel.networkConnectionStatusMessageLabel
    flag 45 (0x200000000000L): viewModel.selectedWiFiName
    flag 46 (0x400000000000L): null
  flag mapping end*/
  //end
}
