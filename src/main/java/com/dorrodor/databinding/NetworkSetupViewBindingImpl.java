/*
 * Drives the network setup screen from a NetworkSetupViewModel: the network and MQTT status texts
 * with their colors, the selected Wi-Fi name, the DHCP switch, four static address fields and the
 * network mode spinner. setViewModel stores and observes the model and marks bit 0x1;
 * invalidateAll marks 0x2; a change the model reports marks 0x1 through onFieldChange.
 * executeBindings takes and clears the flags under the lock and runs four blocks, each guarded by
 * mask 0x3. Any pending bit therefore rewrites every view and re-attaches each listener to the
 * current model. Input views pass what the user enters back to model methods, so the model is both
 * the source and the receiver.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class NetworkSetupViewBindingImpl extends NetworkSetupViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_network_info, 4);
    // The button and spinner are found by id at slots 4 and 5. Slots 0 to 3 and 6 to 12 come from
    // binding tags, thirteen in all, matching the size passed to mapBindings.
    sViewsWithIds.put(R.id.spinner_network_mode, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView6;
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndSwitchView mboundView7;
  @NonNull
  private final android.widget.LinearLayout mboundView8;
  /**
   * The four static address inputs in the order IP, mask, gateway and DNS. This order must match
   * the values and handlers arrays built in executeBindings.
   */
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndEditTextView[] staticFields;

  public NetworkSetupViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private NetworkSetupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    // Slots 9 to 12 fill the array in order. For example, i = 2 takes bindings[11], which
    // executeBindings pairs with getGateway and onGatewayChanged.
    this.staticFields = new com.dorrodor.common.view.components.HeaderAndEditTextView[4];
    for (int i = 0; i < 4; i++) {
      this.staticFields[i] = (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[9 + i];
      this.staticFields[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2. Every block tests mask 0x3, so a full rebind and a model change take the
      // same path.
      mDirtyFlags = 0x2L;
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
    // Moves the change listener from any previous model to this one; null drops it.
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
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Any reported property counts as a change to the whole model, because all four blocks share
    // one mask.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel viewModel = mViewModel;
    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so this block and
    // the three below run; with flags at 0 after a pass, none of them run. With a null model the
    // status texts become null and their colors stay as they were.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.networkConnectionStatusMessageLabel and viewModel.mqttConnectionStatusMessageLabel: the device's
      // connections; its network details are on Network info
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getNetworkConnectionStatusMessageLabel() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getMqttConnectionStatusMessageLabel() : null);
      // read viewModel.networkConnectionStatusMessageColorResId and viewModel.mqttConnectionStatusMessageColorResId
      if (viewModel != null) {
        this.mboundView1.setTextColor(viewModel.getNetworkConnectionStatusMessageColorResId().get());
        this.mboundView2.setTextColor(viewModel.getMqttConnectionStatusMessageColorResId().get());
      }
    }
    // With a null model both sections are hidden, while the switch and the address fields keep
    // their last values and listeners, since the writes below need a model.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.configurable: DHCP and the static address show once the device's network status came, in a mode
      // with a network; viewModel.dHCPEnabled (viewModel.onDHCPChanged), switched only where viewModel.dHCPEditable
      this.mboundView6.setVisibility(viewModel != null && viewModel.isConfigurable() ? View.VISIBLE : View.GONE);
      // The static address section is visible only while the model has DHCP off.
      this.mboundView8.setVisibility(viewModel != null && !viewModel.isDHCPEnabled() ? View.VISIBLE : View.GONE);
      if (viewModel != null) {
        com.dorrodor.common.view.components.HeaderAndSwitchView.setValue(this.mboundView7, viewModel.isDHCPEnabled());
        this.mboundView7.setEnabled(viewModel.isDHCPEditable());
        // The listener is replaced on every pass, so it always points at the model read at the
        // start of that pass.
        com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(this.mboundView7, viewModel::onDHCPChanged);
        // read viewModel.ip, mask, gateway and dns; each typed goes to its handler (viewModel.onIpChanged, ...)
        String[] values = { viewModel.getIp(), viewModel.getMask(), viewModel.getGateway(), viewModel.getDns() };
        // Index i of values and handlers must line up with staticFields[i]; reordering either
        // array would send a typed value to the wrong handler.
        com.dorrodor.common.view.components.HeaderView.HeaderListener[] handlers = {
            viewModel::onIpChanged, viewModel::onMaskChanged, viewModel::onGatewayChanged, viewModel::onDnsChanged };
        for (int i = 0; i < 4; i++) {
          // The field is written only when its text differs from the model's value, with null
          // compared as an empty string. A value the user just typed and passed to the handler is
          // then equal and is not written back. For example, a null ip with an empty field causes
          // no write.
          if (!staticFields[i].getValue().equals(values[i] == null ? "" : values[i])) {
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(staticFields[i], (Object) values[i]);
          }
          // Every field gets the same IP address validation listener from the model.
          com.dorrodor.common.view.components.HeaderAndEditTextView.setValidationListener(staticFields[i], viewModel.getValidationListenerIPAddress());
          com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(staticFields[i], handlers[i]);
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.selectedWiFiName, shown in Wi-Fi mode; a tap chooses the network (viewModel.onSelectWiFiNetwork)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? viewModel.getSelectedWiFiName() : null);
      this.mboundView3.setVisibility(viewModel != null && viewModel.isWiFiModeSelected() ? View.VISIBLE : View.GONE);
      // The lambda captures the model read at the start of this pass. A null model sets a null
      // listener, which removes any earlier one.
      this.mboundView3.setOnClickListener(viewModel == null ? null : view -> viewModel.onSelectWiFiNetwork());
    }
    // Unlike the other blocks, this one also needs a model, so with null the spinner keeps its
    // last selection and listener.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // read viewModel.selectedNetworkModeIndex; a mode picked goes to viewModel.onNetworkModeChanged
      com.dorrodor.common.view.components.HeaderAndSpinnerView.setValue(this.spinnerNetworkMode, viewModel.getSelectedNetworkModeIndex());
      // Only the chosen index is passed on; the view and spinner arguments are ignored.
      com.dorrodor.common.view.components.HeaderAndSpinnerView.setValueChangeListener(this.spinnerNetworkMode, (view, spinner, index) -> viewModel.onNetworkModeChanged(index));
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
