/*
 * Binds the device-info card to a DeviceInfoViewModel. The constructor maps 35 slots and gives the
 * named views and the included firmware-update notification binding to the superclass. It keeps
 * the four section containers, 21 detail rows and the two eSIM views itself. setViewModel, or any
 * change notification from the registered model, sets flag 0x1, and invalidateAll sets 0x2; either
 * flag makes executeBindings read the model and push texts, colors and visibilities into the
 * views. The included binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed together with this one.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;
import com.dorrodor.common.view.components.HeaderAndTextView;

public class AutomationSystemDeviceInfoBindingImpl extends AutomationSystemDeviceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 35 matches the size of the bindings array; only slot 0, the root, has an include, and that
    // include's binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    sIncludes.setIncludes(0, 
        new String[] {"notification_device_firmware_update_available"},
        new int[] {1},
        new int[] {R.layout.notification_device_firmware_update_available});
    // Slots 2 to 7 hold views with ids; slots 8 to 34 are read by index in the constructor without
    // an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_container, 2);
    sViewsWithIds.put(R.id.manufacture, 3);
    sViewsWithIds.put(R.id.model, 4);
    sViewsWithIds.put(R.id.software, 5);
    sViewsWithIds.put(R.id.uuid, 6);
    sViewsWithIds.put(R.id.view_tag, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // the sections (mobile, MAC, network, broker), each shown when it has a value
  @NonNull
  private final View mobileSection;
  @NonNull
  private final View macSection;
  @NonNull
  private final View networkSection;
  @NonNull
  private final View brokerSection;
  // their rows, tags 9 to 13, 15 to 17, 19 to 28 and 30 to 32, in the layout's order
  @NonNull
  private final HeaderAndTextView[] rows = new HeaderAndTextView[21];
  @NonNull
  private final HeaderAndTextView esimExpiration;
  @NonNull
  private final com.dorrodor.common.view.components.SCTextView esimMessage;

  public AutomationSystemDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private AutomationSystemDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the view model that setViewModel registers.
    super(bindingComponent, root, 1
      , (androidx.cardview.widget.CardView) bindings[2]
      , (com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[3]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndTextView) bindings[6]
      , (com.dorrodor.common.view.components.RoundedTextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mobileSection = (View) bindings[8];
    this.macSection = (View) bindings[14];
    this.networkSection = (View) bindings[18];
    this.brokerSection = (View) bindings[29];
    // Walks slots 9 to 32 and skips 14, 18 and 29, which are the section containers, so rows gets
    // 21 entries in slot order; for example, slot 15 becomes rows[5], the first entry after the
    // five mobile rows.
    int row = 0;
    for (int i = 9; i <= 32; i++) {
      if (i != 14 && i != 18 && i != 29) rows[row++] = (HeaderAndTextView) bindings[i];
    }
    this.esimExpiration = (HeaderAndTextView) bindings[33];
    this.esimMessage = (com.dorrodor.common.view.components.SCTextView) bindings[34];
    // Clears the tag on every slot from 8 to 34 once all of them have been read.
    for (int i = 8; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.layoutDeviceFirmwareUpdateAvailable);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets flag 1 (0x2), which executeBindings treats like a view model change, and also
      // invalidates the included binding so that a full refresh reaches the notification too.
      mDirtyFlags = 0x2L;
    }
    layoutDeviceFirmwareUpdateAvailable.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending for this one.
    if (layoutDeviceFirmwareUpdateAvailable.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the id this binding accepts for its view model; any other id returns false and
    // changes nothing.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel ViewModel) {
    // Registers the new model as observable field 0 in place of the old one, so its later changes
    // arrive through onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that the view model property changed; the rebind
    // requested next consumes flag 0x1.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so that the included binding observes with the same lifecycle.
    layoutDeviceFirmwareUpdateAvailable.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // any change of the view model (a device read again, the network back) re-reads it
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that the change affects this binding, so it schedules
      // a rebind.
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
    com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel viewModel = mViewModel;
    // The mask 0x3 covers both flags: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is
    // nonzero, so the block runs. With no view model, nothing inside runs and the views keep what
    // they last showed.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      android.content.Context context = getRoot().getContext();
      com.dorrodor.business.model.accesspoint.Device device = viewModel.getItem();
      layoutDeviceFirmwareUpdateAvailable.setDevice(device);
      layoutDeviceFirmwareUpdateAvailable.setShowable(viewModel.isDeviceFirmwareUpdateShowable());
      // The status text is looked up through JWLocalizer with the root's context, and the stroke
      // and text colors both take the same status color.
      viewTag.setText(JWLocalizer.get(viewModel.getStatusLabel(), context));
      viewTag.setVisibility(viewModel.getTagVisibility());
      com.dorrodor.common.view.components.RoundedTextView.setStrokeColor(viewTag, viewModel.getStatusColor());
      com.dorrodor.common.view.components.RoundedTextView.setTextColor(viewTag, viewModel.getStatusColor());
      show(manufacture, viewModel.getManufacturer());
      // The model, SIM type and DHCP values are localized only when they are non-null, so a
      // missing value reaches show as null and hides its row.
      show(model, viewModel.getModel() == null ? null : JWLocalizer.get(viewModel.getModel(), context));
      show(software, device.getFirmware());
      show(uuid, device.getSerialNumber());
      mobileSection.setVisibility(viewModel.isMobileSectionVisible() ? View.VISIBLE : View.GONE);
      macSection.setVisibility(viewModel.isMacSectionVisible() ? View.VISIBLE : View.GONE);
      networkSection.setVisibility(viewModel.isNetworkSectionVisible() ? View.VISIBLE : View.GONE);
      brokerSection.setVisibility(viewModel.isBrokerSectionVisible() ? View.VISIBLE : View.GONE);
      // The order must match rows: five mobile values, three MAC addresses, ten network values and
      // three broker values, 21 in all; a value out of place would appear beside the wrong label.
      // The communication mode is null, so its row is hidden, unless isCommunicationModeVisible
      // holds.
      String[] values = {
          viewModel.getSimType() == null ? null : JWLocalizer.get(viewModel.getSimType(), context),
          viewModel.getIccid(), viewModel.getImei(), viewModel.getImsi(), viewModel.getRev(),
          viewModel.getMacBle(), viewModel.getMacWifi(), viewModel.getMacEthernet(),
          viewModel.isCommunicationModeVisible() ? JWLocalizer.get(viewModel.getLocalizedCommunicationMode(), context) : null,
          viewModel.getWiFiSSID(), viewModel.getNetworkIp(), viewModel.getNetworkName(), viewModel.getNetworkType(), viewModel.getSignalPowerRss(),
          viewModel.getNetworkDHCP() == null ? null : JWLocalizer.get(viewModel.getNetworkDHCP(), context),
          viewModel.getNetworkMask(), viewModel.getNetworkGateway(), viewModel.getNetworkDns(),
          viewModel.getBrokerUrl(), viewModel.getBrokerPort(), viewModel.getBrokerUsername()};
      for (int i = 0; i < rows.length; i++) show(rows[i], values[i]);
      // The expiration row gets the model's text for the root context only when the model marks it
      // visible; otherwise it gets null and is hidden.
      show(esimExpiration, viewModel.isEsimExpirationVisible() ? viewModel.getEsimExpiration(context) : null);
      esimMessage.setVisibility(viewModel.isEsimMessageVisible() ? View.VISIBLE : View.GONE);
      // The label and color are set only when the message is visible, so a hidden message keeps
      // its earlier text.
      if (viewModel.isEsimMessageVisible()) {
        esimMessage.setText(viewModel.getEsimMessageLabel(context));
        esimMessage.setTextColor(viewModel.getEsimMessageTextColor().get());
      }
    }
    // Runs the included binding's pending work in the same pass, whether or not a view model is
    // set.
    executeBindingsOn(layoutDeviceFirmwareUpdateAvailable);
  }

  /** A row shows its value beside its label, and is gone without one. */
  private static void show(HeaderAndTextView row, @Nullable String value) {
    row.setTextValue(value);
    row.setVisibility(value == null ? View.GONE : View.VISIBLE);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
