/*
 * Holds the data shown on the detail screen for one device, builds it into data-bound properties,
 * and gets it from the device service. `updateItem` fetches the device by its `scId`. On success
 * it replaces `item`, writes the device and each of its access points to the local database, and
 * rebuilds `accessPoints`. On failure it reloads `accessPoints` from the database for the same id.
 * Almost every bindable getter is worked out on demand from `item`, so a `notifyChange` makes the
 * bindings read the new values. Each section's visibility flag is true when any field in that
 * section is non-null.
 */
package com.dorrodor.installer.automationsystems.listview.devices.details

import android.content.Context
import android.text.SpannableString
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDBDevice
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toSimStatus
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.isEth
import com.dorrodor.business.model.accesspoint.getCommunicationModeLocalizerKey
import com.dorrodor.database.DataBase
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.installer.automationsystems.listview.common.details.InfoViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

/**
 * The base class starts with an empty access point list, so `firstAccessPoint` stays null until
 * `updateItem` fills the list.
 */
class DeviceInfoViewModel(device: Device, listener: (() -> Unit) = {}) :
    InfoViewModel<Device>(device, listOf(), listener) {

    private val deviceService = JWServicesFactory.AccessAutomation.deviceService

    @Bindable
    var tagVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.tagVisibility)
        }

    @Bindable
    var statusLabel = R.string.accessPoint_installationStatus_inProgress
        set(value) {
            field = value
            notifyPropertyChanged(BR.labelAddButton)
        }

    // Null while `accessPoints` is empty, for example before the first `updateItem` or when the
    // device has no access points.
    private val firstAccessPoint: AccessPoint?
        get() = accessPoints.firstOrNull()

    override fun updateItem() {
        // Requires `item.scId` to be non-null; the `!!` throws otherwise, on this line and in the
        // error fallback.
        deviceService.getDevice(item.scId!!).handleCall(
            onSuccess = { response ->
                item = response.item.toDevice()
                DataBase.deviceDao.insertOrUpdate(item.toDBDevice())
                accessPoints.clear()
                response.item.accessPointList?.forEach {
                    // The list was cleared first, so a repeated refresh does not pile up
                    // duplicates. Each access point is linked to the newly mapped `item` before it
                    // is saved and listed.
                    var accessPoint = it.toAccessPoint()
                    accessPoint.device = item
                    DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
                    accessPoints.add(accessPoint)
                }
                notifyChange()
                listener?.invoke()
            },
            onError = { it ->
                // Fall back to the access points cached locally for this device
                accessPoints.clear()
                accessPoints.addAll(DataBase.accessPointDao.getAllByDeviceId(item.scId!!)
                    .map { it.toAccessPoint() }
                )
                listener?.invoke()
            }
        )
    }

    companion object {
        class Factory(
            private val device: Device
        ) : ViewModelProvider.Factory {
            /**
             * Builds this view model only when the requested class can take it; any other class
             * goes to the default `create` of the interface.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.isAssignableFrom(DeviceInfoViewModel::class.java)) {
                    return DeviceInfoViewModel(device) as T
                }
                return super.create(modelClass, extras)
            }
        }
    }

    override val name: String
        get() = item.name ?: ""

    @get:Bindable
    val model: Int?
        get() = item.type?.labelResId

    @get:Bindable
    val manufacturer: String?
        get() = item.manufacturer?.name


    override val detailType: Int
        get() = R.string.common_label_DEVICES

    @get:Bindable
    val statusColor: SCColor
        get() = SCColor.scOrange

    // Network availability cannot be observed through binding, so callers must call this when
    // connectivity changes to get the firmware-update flag read again.
    fun notifyNetworkChanged() {
        notifyPropertyChanged(BR.deviceFirmwareUpdateShowable)
    }

    // All three conditions must hold. The `!!` is reached only after `isOnline == true`, which can
    // only be true when `firstAccessPoint` is non-null.
    @get:Bindable
    val isDeviceFirmwareUpdateShowable: Boolean
        get() = SCUtils.isNetworkAvailable() &&
                firstAccessPoint?.isOnline == true &&
                AccessPointPermissionsManager(firstAccessPoint!!).can(AccessPointPermissionsManager.Action.SETUP_DEVICE)

    @get:Bindable
    val iccid: String?
        get() = item.iccid

    @get:Bindable
    val imei: String?
        get() = item.imei

    @get:Bindable
    val imsi: String?
        get() = item.imsi

    @get:Bindable
    val rev: String?
        get() = item.rev

    // If both flags are set, the 1NCE label wins. If neither is set, the result is null, which
    // hides this row.
    @get:Bindable
    val simType: Int?
        get() = if (item.isSim1nce) R.string.common_label_sim_1nce else if (item.isSimVodafone) R.string.common_label_sim_vodafone else null

    // Hidden only when all five mobile fields are null.
    @get:Bindable
    val isMobileSectionVisible: Boolean
        get() = iccid != null || imei != null || imsi != null || rev != null || simType != null

    //MAC
    @get:Bindable
    val macBle: String?
        get() = item.macBLE

    @get:Bindable
    val macWifi: String?
        get() = item.macWiFi

    @get:Bindable
    val macEthernet: String?
        get() {
            // Decided by the device type, not by the network mode it reports, so an
            // Ethernet-capable device shows its MAC even while it is on WiFi.
            return if (item.type.isEth()) item.macEthernet else null
        }

    @get:Bindable
    val isMacSectionVisible: Boolean
        get() = macBle != null || macWifi != null || macEthernet != null

    // These three helpers return false when the reported mode is none of the three, which hides
    // every mode-gated field that requires that mode.
    private fun isWifi(): Boolean {
        return item.getBleNetworkMode() == NetworkMode.WIFI
    }

    private fun isGsm(): Boolean {
        return item.getBleNetworkMode() == NetworkMode.GSM
    }

    private fun isEth(): Boolean {
        return item.getBleNetworkMode() == NetworkMode.ETHERNET
    }

    //NETWORK
    @get:Bindable
    val isCommunicationModeVisible: Boolean
        get() = item.communicationMode != null

    @get:Bindable
    val localizedCommunicationMode: String?
        get() = item.getCommunicationModeLocalizerKey()

    // `takeIf` returns null unless the device reports WiFi mode, so a stored SSID is hidden in
    // other modes.
    @get:Bindable
    val wiFiSSID: String?
        get() = item.networkWiFiSSID.takeIf { isWifi() }

    @get:Bindable
    val networkIp: String?
        get() = item.networkIp

    @get:Bindable
    val networkName: String?
        get() = item.networkName.takeIf { isGsm() }

    @get:Bindable
    val networkType: String?
        get() = item.networkType.takeIf { isGsm() }

    // Hidden on Ethernet. For example, an `rssi` of -70 gives "-70 dB", and a missing `rssi` gives
    // null.
    @get:Bindable
    val signalPowerRss: String?
        get() = if (isEth()) null else item.rssi?.let { "$it dB" }

    // Turns the Boolean into a yes or no string resource. The field is hidden in GSM mode, where
    // there is no DHCP setting to show.
    @get:Bindable
    val networkDHCP: Int?
        get() = if (isGsm()) null else item.networkDHCP?.let { if (it) R.string.generic_yes else R.string.generic_no }

    @get:Bindable
    val networkMask: String?
        get() = if (isGsm()) null else item.networkMask

    @get:Bindable
    val networkGateway: String?
        get() = if (isGsm()) null else item.networkGateway

    @get:Bindable
    val networkDns: String?
        get() = if (isGsm()) null else item.networkDNS

    // Every getter in the list is computed before `any` checks them. The section is shown if the
    // communication mode is set or any network field is non-null.
    @get:Bindable
    val isNetworkSectionVisible: Boolean
        get() = listOf<Boolean>(
            isCommunicationModeVisible,
            wiFiSSID != null,
            networkIp != null,
            networkName != null,
            networkType != null,
            signalPowerRss != null,
            networkDHCP != null,
            networkMask != null,
            networkGateway != null,
            networkDns != null,
        ).any { it }

    //BROKER
    @get:Bindable
    val brokerUrl: String?
        get() = item.mqttIp

    @get:Bindable
    val brokerPort: String?
        get() = item.mqttPort

    @get:Bindable
    val brokerUsername: String?
        get() = item.mqttUsername

    @get:Bindable
    val isBrokerSectionVisible: Boolean
        get() = brokerUrl != null || brokerPort != null || brokerUsername != null


    //ESIM
    @get:Bindable
    val isEsimExpirationVisible: Boolean
        get() = item.isGSM() && item.simExpiration?.date != null

    // Gives an empty string when there is no expiration date, which is also when
    // `isEsimExpirationVisible` is false.
    fun getEsimExpiration(context: Context): String {
        return item.simExpiration?.date?.getLocalizedDate(context) ?: ""
    }

    // Shown only for GSM devices whose SIM status is one of the five listed states; any other
    // status hides the message.
    val isEsimMessageVisible: Boolean
        get() = item.isGSM() && item.toSimStatus().let {
            it == SimManagementViewModel.SimStatus.EXPIRING ||
                    it == SimManagementViewModel.SimStatus.GRACE_TIME ||
                    it == SimManagementViewModel.SimStatus.EXPIRED ||
                    it == SimManagementViewModel.SimStatus.PENDING_ACTIVATION ||
                    it == SimManagementViewModel.SimStatus.DEAD
        }

    // A text color from the substatus takes precedence. Without one, a DEAD SIM shows red and
    // every other status shows orange.
    val esimMessageTextColor: SCColor
        get() = item.simExpiration?.substatus?.textColor
            ?: if (item.toSimStatus() == SimManagementViewModel.SimStatus.DEAD) SCColor.scRed else SCColor.scOrange

    fun getEsimMessageLabel(context: Context): SpannableString = BusinessUtils.getEsimStatusMessageLabel(context, item)
}
