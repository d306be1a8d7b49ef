/*
 * Runs the edit screen for one access-automation device: it tracks the device's Bluetooth link,
 * routes negotiator messages by code, and calls backend services for firmware, broker and APN
 * data. A link starts in connect, which reuses or registers a NegotiatorsPool item and passes its
 * negotiator to the network-setup and SIM child view models. onConnected then opens a secure
 * session and sends whoAmI. Its ACK requests GET_ACCESS_POINTS, and that ACK requests the device
 * network status. The host calls an onCreate variant to register the provider and SDK listeners,
 * and onDestroy to unregister them and the web-socket listener registered in init. UI state
 * reaches bindings through notifyPropertyChanged, some of it posted to a main-looper handler.
 */
package com.dorrodor.edititem.device

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetUpdateFirmwareMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceUpdateFirmwareDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureBrokerRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAccessPointsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.SetAPNRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.BR
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDBDevice
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.currentRole
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.common.view.showBleNotConnectable
import com.dorrodor.database.DataBase
import com.dorrodor.edititem.EditItemViewModel
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManagers
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.Settings
import com.dorrodor.utils.UuidmStorage
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.ui.BluetoothUIUtils

/**
 * Serves as the SDK negotiator listener, the Bluetooth connection-status listener and the scan
 * DeviceProvider listener, so one instance receives all link events for the device held in item.
 */
class DeviceEditItemViewModel(
        context: Context?,
        device: Device
) : EditItemViewModel<Device>(device), JWAccessAutomationNegotiatorListener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener, DeviceProvider.Listener {

    /**
     * Host-screen callbacks. It extends the Wi-Fi selection listener, so the same object can be
     * handed to the network-setup view model in onCreate.
     */
    interface BleListener : NetworkSetupViewModel.OnSelectWiFiNetworkListener {
        fun onConnected()

        /**
         * silentDisconnection is true when this view model started the disconnect itself, or
         * judged the device not connectable, so the host can treat the drop differently.
         */
        fun onDisconnected(silentDisconnection: Boolean)

        fun onPairNeeded()

        /**
         * Receives true only on an ACK for CONFIGURE_BROKER. It receives false on a failed
         * request, on any other result, or when the backend call in resetBroker fails.
         */
        fun onBrokerReset(success: Boolean)

        fun onAPNReset(success: Boolean)

        /**
         * Fired from the web-socket listener for whatever access point id the socket reports; the
         * id is not compared with this device's access points.
         */
        fun onOTABusy()

        fun onStatusUpdated()
    }

    private val deviceService = JWServicesFactory.AccessAutomation.deviceService
    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

    /**
     * While non-null, this view model is registered with the pool, and connect and
     * checkBluetoothDevice return early. onDisconnected sets it back to null.
     */
    var negotiator: NegotiatorsPool.Item? = null
    /**
     * This is the scanned device that matches item, or null when none is known. It is refreshed by
     * checkBluetoothDevice only while no negotiator is held.
     */
    internal var bluetoothDevice: JWAccessAutomationBleDevice? = NegotiatorsPool.getBluetoothDevice(device)

    var deviceNetworkSetupViewModel: NetworkSetupViewModel? = null
    var simManagementViewModel: SimManagementViewModel? = null
    var bleListener: BleListener? = null

    private var silentDisconnection = false

    /**
     * Built from the access point list of the current item. checkForFirmwareUpdate rebuilds it
     * after replacing item, so canSetupDevice follows the refreshed list.
     */
    var permissionsManagers = AccessPointPermissionsManagers(item.accessPointList)
    private var currentFirmwareVersion: String? = device.firmware

    override fun isNew(): Boolean = false

    override fun isValid(): Boolean = true

    /**
     * Cleared in onDestroy. The bindable getters pass it as-is to JWLocalizer and
     * BluetoothUIUtils, so after destroy they receive null.
     */
    var context: Context? = context

    /**
     * Holds the version of the first entry returned by getAvailableFirmwares. It stays null until
     * that call succeeds.
     */
    private var newFirmwareVersion: String? = null

    /**
     * The listener is kept in a field so that onDestroy can unregister the same instance that init
     * registered.
     */
    private val webSocketListener = object : JWWebSocket.Listener() {

        override fun onAccessPointOTABusy(accessPointId: String) {
            super.onAccessPointOTABusy(accessPointId)
            bleListener?.onOTABusy()
        }

    }

    /**
     * Registration happens at construction, not in onCreate. Only onDestroy undoes it, so every
     * instance must reach onDestroy.
     */
    init {
        JWWebSocket.registerListener(webSocketListener)
    }

    /**
     * bleListener must already be set before this call: its current value is copied into the
     * network-setup view model on the line below, and later changes to bleListener are not passed
     * on.
     */
    fun onCreate(context: Context) {
        // Network setup
        deviceNetworkSetupViewModel = NetworkSetupViewModel(context, false).also {
            it.device = item
            it.listenerOnSelectWiFiNetwork = bleListener
        }

        // SIM management
        simManagementViewModel = SimManagementViewModel(context, false).also {
            it.apiDevice = item

            // Links the SIM view model into the network-setup view model, so the two share the
            // same device and, after connect, the same negotiator.
            deviceNetworkSetupViewModel?.simManagementViewModel = it
        }

        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
    }

    /**
     * Registers the same listeners without creating the child view models. All child routing below
     * uses safe calls, so their messages are then dropped.
     */
    fun onCreate() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
    }

    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus?) {
        onConnectionStatusUpdated()
    }

    /**
     * Inside the posted block, bluetoothDevice is the parameter, which shadows the field. The item
     * is therefore compared with the device just reported. Auto-connect happens only when that
     * device matches, the feature flag is on and isBleConnectionAllowed passes.
     */
    override fun onDeviceAppeared(bluetoothDevice: JWBleDevice?) {
        checkBluetoothDevice()
        handler.post {
            if (!isBleConnectionAllowed()) return@post
            val item = item
            bluetoothDevice ?: return@post

            if (item.isEquals(bluetoothDevice) && AvailableFeaturesChecker.automaticallyConnectBluetoothWhenOpeningPage) {
                connect()
            }
        }
    }

    override fun onDeviceDisappeared(bluetoothDevice: JWBleDevice?) {
        checkBluetoothDevice()
    }

    /**
     * A change to a known device only refreshes the status text. Connection state is not touched
     * here.
     */
    override fun onDeviceChanged(bluetoothDevice: JWBleDevice?) {
        handler.post {
            notifyPropertyChanged(BR.bluetoothStatusButtonText)
        }
    }

    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure?) {
        // nothing
    }

    /**
     * While a negotiator is held, the lookup is skipped, so bluetoothDevice stays the device the
     * link was built on. The UI refresh is posted to the main looper.
     */
    fun checkBluetoothDevice() {
        if (negotiator != null) return
        bluetoothDevice = NegotiatorsPool.getBluetoothDevice(item)
        handler.post {
            onConnectionStatusUpdated()
        }
    }

    fun onResume() {
        checkBluetoothDevice()
    }

    fun onDestroy(forceDisconnection: Boolean) {
        // Disconnect runs before the listener is cleared, so a synchronous onDisconnected still
        // reaches it. Leaving closes no link that another screen still holds.
        disconnect(forceDisconnection, dispose = false)

        bleListener = null

        deviceNetworkSetupViewModel?.onDestroy()
        simManagementViewModel?.onDestroy()

        // Unregisters from the scanner, the SDK and the web socket, so no further callbacks reach
        // this instance.
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).unregisterListener(this)
        JWSdkBleAccessAutomation.getInstance().unregisterListener(this)

        JWWebSocket.unregisterListener(webSocketListener)

        context = null
    }

    /**
     * True only when a pool item exists and its negotiator reports a live link. With no negotiator
     * it is false.
     */
    @get:Bindable
    val isConnected: Boolean
        get() = negotiator?.negotiator?.isConnected == true

    /**
     * Returns a string resource id, not text. The binding layer resolves it.
     */
    fun getConnectButtonText(): Int = if (!isConnected) R.string.accessPoint_details_connect else R.string.accessPoint_details_disconnect

    /**
     * Outside installer mode, any connection is allowed. In installer mode, only access points
     * present in the status cache count. For example, two cached and not removed, with one having
     * a non-null myWhitelistedUser, gives true. Any removed one gives false, and none cached gives
     * false.
     */
    fun isBleConnectionAllowed(): Boolean {
        if (!AvailableFeaturesChecker.isInstallerMode()) return true

        val relatedApList = item.accessPointList.mapNotNull { ap -> AccessPointStatusSynchronizer.getFromCache(ap) }

        return when {
            relatedApList.isEmpty() -> false

            relatedApList.any { it.isRemoved } -> false

            else ->
                relatedApList
                        .map { it.myWhitelistedUser }
                        .any { it != null }
        }
    }

    /**
     * Uses the same cache cases as isBleConnectionAllowed to pick a label. Only the pair-needed
     * case depends on whether the current role is installer admin.
     */
    fun getNotPairedLabel(context: Context): String {
        val isAdmin = Settings.get(context).user
                ?.currentRole
                ?.isInstallerAdmin() == true

        val relatedApList = item.accessPointList.mapNotNull { ap -> AccessPointStatusSynchronizer.getFromCache(ap) }

        return JWLocalizer.get(
                when {
                    relatedApList.isEmpty() -> R.string.accessPoint_details_notPaired

                    relatedApList.any { it.isRemoved } -> R.string.accessPoint_details_notPaired

                    else ->
                        if (isAdmin) R.string.common_enterprise_pairNeeded_adminSync
                        else R.string.common_enterprise_pairNeeded
                },
                context
        )
    }

    /**
     * Locks on this around the null check and the pool calls. With no scanned device, it reports a
     * disconnect at once, using whatever silentDisconnection currently holds.
     */
    fun connect() {
        synchronized(this) {
            if (negotiator != null) return
            val bluetoothDevice = bluetoothDevice
            if (bluetoothDevice == null) {
                onDisconnected()
                return
            }

            // When a pool item already exists for this item, it is adopted and shared with both
            // child view models. Unlike the new-registration path, this path does not call
            // onConnectionStatusUpdated.
            NegotiatorsPool.registerIfAlreadyExists(item, this) { poolItem ->
                if (poolItem != null) {
                    negotiator = poolItem
                    deviceNetworkSetupViewModel?.negotiator = poolItem.negotiator
                    simManagementViewModel?.negotiator = poolItem.negotiator
                } else {
                    // When the not-connectable check returns true, the attempt is abandoned with a
                    // silent disconnect. Otherwise the flag is cleared and a new pool registration
                    // is made.
                    if (context.showBleNotConnectable(bluetoothDevice, false)) {
                        silentDisconnection = true
                        onDisconnected()
                    } else {
                        silentDisconnection = false

                        NegotiatorsPool.register(bluetoothDevice, item, this) { poolItem ->
                            if (poolItem != null) {
                                negotiator = poolItem
                                deviceNetworkSetupViewModel?.negotiator = poolItem.negotiator
                                simManagementViewModel?.negotiator = poolItem.negotiator

                                onConnectionStatusUpdated()
                            } else {
                                onDisconnected()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The status refresh runs first. The flag is then reset, so a later drop is reported as not
     * silent. Without stored pairing data, the host is asked to pair, and neither BR.connected nor
     * whoAmI happens.
     */
    override fun onConnected() {
        onConnectionStatusUpdated()
        silentDisconnection = false
        val uuidmAndPuKey = UuidmStorage.get(item)
        if (uuidmAndPuKey == null) {
            bleListener?.onPairNeeded()
            return
        }
        notifyPropertyChanged(BR.connected)

        // The secure session is started with the stored public key before whoAmI is sent. Its ACK
        // continues the chain in onResponseReceived.
        negotiator?.endToEndSecurityEngine?.initSecureSession(uuidmAndPuKey.publicKey)
        negotiator?.negotiator?.whoAmI(uuidmAndPuKey.uuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
    }

    /**
     * dispose defaults to forceDisconnection, and the flag is set first so the resulting
     * onDisconnected is silent. When not connected, it unregisters only if a pool item is held,
     * then calls onDisconnected directly. When connected, it only unregisters and makes no direct
     * onDisconnected call.
     */
    fun disconnect(forceDisconnection: Boolean = false, dispose: Boolean = forceDisconnection) {
        silentDisconnection = true
        if (!isConnected) {
            if (negotiator != null) NegotiatorsPool.unregister(bluetoothDevice, this, forceDisconnection, dispose)
            onDisconnected()
            return
        }
        NegotiatorsPool.unregister(bluetoothDevice, this, forceDisconnection, dispose)
    }

    /**
     * Failed requests are routed by code to the owner of that request. Codes without a case are
     * ignored.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        when (message?.code) {
            Message.Code.GET_AVAILABLE_WIFIS,
            Message.Code.GET_DEVICE_STATUS -> {
                deviceNetworkSetupViewModel?.onRequestFailed(message, errorCode)
            }
            Message.Code.CONFIGURE_BROKER -> {
                bleListener?.onBrokerReset(false)
            }
            Message.Code.SET_APN_INFO -> {
                bleListener?.onAPNReset(false)
            }
            Message.Code.FORCE_SIM_EXP -> {
                simManagementViewModel?.onForceSimExpResult(false)
            }
            else -> {
            }
        }
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        // A null message or payload counts as NACK, so it takes the failure branch below.
        val result = message?.payload?.result ?: ResponsePayload.Result.NACK
        if (result == ResponsePayload.Result.ACK) {
            when (message?.code) {
                Message.Code.GET_DEVICE_STATUS,
                Message.Code.GET_NETWORK_STATUS,
                Message.Code.CONFIGURE_NETWORK,
                Message.Code.SELECT_NETWORK_MODE,
                Message.Code.CONFIGURE_WIFI,
                Message.Code.GET_BROKER_CONFIGURATION,
                Message.Code.GET_MOBILE_INFO,
                Message.Code.GET_APN_INFO,
                Message.Code.GET_MAC_ADDRESSES -> {
                    deviceNetworkSetupViewModel?.onResponseReceived(message)
                }

                Message.Code.CONFIGURE_BROKER -> {
                    bleListener?.onBrokerReset(true)
                }
                Message.Code.SET_APN_INFO -> {
                    deviceNetworkSetupViewModel?.onResponseReceived(message)
                    bleListener?.onAPNReset(true)
                }
                Message.Code.FORCE_SIM_EXP -> {
                    simManagementViewModel?.onForceSimExpResult(true)
                }
                // Step two of the connect chain: the host learns the link is ready, then access
                // points are requested. Their ACK triggers the device network status fetch.
                Message.Code.WHO_AM_I -> {
                    bleListener?.onConnected()
                    negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
                }
                Message.Code.GET_ACCESS_POINTS -> {
                    deviceNetworkSetupViewModel?.getDeviceNetworkStatus()
                }
                else -> {
                    // nothing
                }
            }
        } else {
            // NOT_AUTHORIZED short-circuits every code: only onPairNeeded fires, and no broker,
            // APN or SIM failure callback is sent.
            if (result == ResponsePayload.Result.NOT_AUTHORIZED) {
                bleListener?.onPairNeeded()
                return
            }
            when (message?.code) {
                Message.Code.GET_DEVICE_STATUS,
                Message.Code.GET_NETWORK_STATUS,
                Message.Code.CONFIGURE_NETWORK,
                Message.Code.SELECT_NETWORK_MODE,
                Message.Code.CONFIGURE_WIFI,
                Message.Code.GET_BROKER_CONFIGURATION,
                Message.Code.GET_MOBILE_INFO,
                Message.Code.GET_APN_INFO,
                Message.Code.GET_MAC_ADDRESSES -> {
                    deviceNetworkSetupViewModel?.onResponseReceived(message)
                }
                Message.Code.CONFIGURE_BROKER -> {
                    bleListener?.onBrokerReset(false)
                }
                // The network view model still receives the non-ACK response for SET_APN_INFO, as
                // it does in the ACK branch.
                Message.Code.SET_APN_INFO -> {
                    deviceNetworkSetupViewModel?.onResponseReceived(message)
                    bleListener?.onAPNReset(false)
                }
                Message.Code.FORCE_SIM_EXP -> {
                    simManagementViewModel?.onForceSimExpResult(false)
                }
                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Only the asynchronous Wi-Fi scan results are used; any other asynchronous response is
     * dropped.
     */
    override fun onAsyncResponseReceived(message: ResponseMessage?) {
        when (message?.code) {
            Message.Code.GET_AVAILABLE_WIFIS -> {
                deviceNetworkSetupViewModel?.onAsyncResponseReceived(message)
            }
            else -> {
                // nothing
            }
        }
    }

    override fun onPushReceived(message: ResponseMessage?) {
        when (message?.code) {
            Message.Code.NOTIFY_NWTWORK_CONNECTION_CHANGED,
            Message.Code.NOTIFY_MQTT_CONNECTION_CHANGED -> {
                deviceNetworkSetupViewModel?.onPushReceived(message)
            }
            Message.Code.GET_DEVICE_INFO -> {
                // The payload is cast without a check; a payload of another type would throw
                // ClassCastException.
                simManagementViewModel?.bleDevice = (message.payload as GetDeviceInfoResponsePayload).deviceInfo
            }
            else -> {
                // nothing
            }
        }
    }

    /**
     * negotiator is cleared before checkBluetoothDevice runs, otherwise that check would return
     * early and the scanned device would not be looked up again. The listener receives the flag
     * set by whoever started the disconnect.
     */
    override fun onDisconnected() {
        notifyPropertyChanged(BR.connected)
        deviceNetworkSetupViewModel?.canSaveNetwork = false
        negotiator = null
        simManagementViewModel?.negotiator = null
        deviceNetworkSetupViewModel?.negotiator = null

        onConnectionStatusUpdated()

        checkBluetoothDevice()

        bleListener?.onDisconnected(silentDisconnection)
    }

    /**
     * Requires a non-null scId, since the !! operator throws otherwise. The backend copy replaces
     * item and is stored. completion runs once the device call finishes, successful or not,
     * without waiting for the firmware list or the access point fetches, which notify bindings
     * later.
     */
    fun checkForFirmwareUpdate(completion: () -> Unit) {
        deviceService.getDevice(item.scId!!)
                .handleCall({ deviceDetails ->

                    item = deviceDetails.item.toDevice()

                    deviceNetworkSetupViewModel?.device = item

                    DataBase.deviceDao.insertOrUpdate(item.toDBDevice())

                    currentFirmwareVersion = deviceDetails.item.deviceType?.firmwareVersion

                    // Called with arguments 1, 1, and only the first returned item is read. If the
                    // list is empty, newFirmwareVersion goes back to null.
                    deviceService.getAvailableFirmwares(item.scId!!, 1, 1)
                            .handleCall({ firmwaresPage ->
                                val newFirmware = firmwaresPage.page.items.firstOrNull()
                                newFirmwareVersion = newFirmware?.version

                                notifyPropertyChanged(BR.newFirmwareAvailable)

                                notifyPropertyChanged(BR.firmwareUpdateMessage)
                            }, {
                                // do nothing
                            })

                    permissionsManagers = AccessPointPermissionsManagers(item.accessPointList)

                    // Each linked access point is fetched one by one and saved to the database. A
                    // failure in one of these fetches has no handler here.
                    deviceDetails.item.accessPointList
                            ?.map { it.toAccessPoint() }
                            ?.forEach { accessPoint ->
                                accessPointService.getAccessPoint(accessPoint.scId!!)
                                        .handleCall(
                                                {
                                                    val accessPointDetails =
                                                            it.item
                                                    val detailedAccessPoint =
                                                            accessPointDetails.toAccessPoint()
                                                    DataBase.accessPointDao.insertOrUpdate(detailedAccessPoint.toDBAccessPoint())

                                                    notifyPropertyChanged(BR.newFirmwareAvailable)
                                                }
                                        )
                            }

                    notifyPropertyChanged(BR.newFirmwareAvailable)
                    notifyPropertyChanged(BR.firmwareUpdateMessage)

                    completion()
                }, {
                    completion()
                })
    }

    /**
     * If no version has been fetched yet, the placeholder receives an empty string.
     */
    @Bindable
    fun getFirmwareUpdateMessage() =
            if (isNewFirmwareAvailable()) JWLocalizer.get(R.string.editDevice_checkFirmwareUpdate_updateFirmwareAvailable, context, mapOf("newFirmwareVersion" to (newFirmwareVersion ?: "")))
            else JWLocalizer.get(R.string.editDevice_checkFirmwareUpdate_noNewFirmwareAvailable, context)

    /**
     * Availability is read from item, not from newFirmwareVersion, so this can be true while the
     * version text is still empty.
     */
    @Bindable
    fun isNewFirmwareAvailable(): Boolean = item.isNewFirmwareAvailable()

    @Bindable
    fun isMoreFirmwareVisibile(): Boolean {
        return false
    }

    /**
     * completion receives a string resource id on error and null on success. Chain: get firmware
     * command, fetch the target access point, save it, then send payloads. When pairing is needed,
     * only onPairNeeded fires and completion is never called.
     */
    fun updateFirmware(firmwareVersion: String?, completion: (error: Int?) -> Unit) {
        deviceService.getFirmware(item.scId!!, firmwareVersion)
                .handleCall({ apiDeviceUpdateFirmwareResponse ->

                    accessPointService.getAccessPoint(apiDeviceUpdateFirmwareResponse.item.accessPointId)
                            .handleCall({ apiAccessPoint ->

                                val accessPoint = apiAccessPoint.item.toAccessPoint()

                                DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())

                                if (!accessPoint.isOnline) {
                                    completion(R.string.accessPoint_details_error_accessPointOffline_onlineRequired)
                                } else if (accessPoint.myUuidm == null) {
                                    bleListener?.onPairNeeded()
                                } else {
                                    // The response item is cast to DeviceUpdateFirmwareDTO to read
                                    // its list of MQTT command payloads.
                                    sendNextUrlPayload(0, accessPoint, (apiDeviceUpdateFirmwareResponse.item as DeviceUpdateFirmwareDTO).commandPayload, completion)
                                }
                            }, {
                                completion(R.string.editDevice_updateFirmware_error)
                            })

                }, {
                    completion(R.string.editDevice_updateFirmware_error)
                })
    }

    /**
     * Sends the payloads one at a time, each after the previous one succeeds. For example, with 3
     * payloads it sends indices 0, 1 and 2, then completion(null) runs at index 3. An empty list
     * succeeds at once, and the first failure stops the remaining sends.
     */
    private fun sendNextUrlPayload(index: Int, accessPoint: AccessPoint, urlPayloads: List<SetUpdateFirmwareMqttRequestPayload>, completion: (error: Int?) -> Unit) {
        if (index == urlPayloads.size) return completion(null)

        accessPointService.sendAccessPointMqttMessage(
                accessPoint.scId!!,
                accessPoint.myUuidm!!,
                urlPayloads[index],
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
        )
                .handleCall({
                    sendNextUrlPayload(index + 1, accessPoint, urlPayloads, completion)
                }, {
                    completion(R.string.editDevice_updateFirmware_error)
                })
    }

    /**
     * The backend resets the broker first, and the new settings are then sent over Bluetooth. The
     * outcome arrives as CONFIGURE_BROKER in the response or failure handlers. With no negotiator,
     * nothing is sent and no callback fires.
     */
    fun resetBroker() {
        deviceService.resetDeviceBroker(item.scId!!)
                .handleCall({ response ->
                    val broker = response.item.broker
                    negotiator?.negotiator?.sendRequestMessage(
                            ConfigureBrokerRequestMessage(
                                    broker.brokerUrl,
                                    broker.privateBrokerUrl,
                                    broker.brokerPort,
                                    broker.brokerUsername,
                                    broker.brokerPassword
                            )
                    )
                }, {
                    bleListener?.onBrokerReset(false)
                })
    }

    /**
     * Looks up the APN by serialNumber, which must be non-null. The result is reported the same
     * way as for the broker, through SET_APN_INFO.
     */
    fun resetAPN() {
        deviceService.getAPNInfo(item.serialNumber!!)
                .handleCall({ response ->
                    negotiator?.negotiator?.sendRequestMessage(
                            SetAPNRequestMessage(
                                    response.item.apnUrl,
                                    response.item.userName,
                                    response.item.password
                            )
                    )
                }, {
                    bleListener?.onAPNReset(false)
                })
    }

    override fun save(listener: (throwable: Throwable?) -> Unit) {
        // nothing
    }

    /**
     * Requires a scanned device, a status other than REMOVED_FROM_INSTALLER, and the
     * installer-mode cache check.
     */
    fun usableWithBluetooth(): Boolean {

        if (bluetoothDevice == null) return false

        if (item.status == Device.Status.REMOVED_FROM_INSTALLER) return false

        if (!isBleConnectionAllowed()) return false

        return true
    }

    /**
     * The three bindable getters read live state each time. onConnectionStatusUpdated tells the
     * binding layer to read them again.
     */
    @Bindable
    fun getBluetoothStatusButtonText(): String? =
            BluetoothUIUtils.getBluetoothStatusButtonText(context, usableWithBluetooth(), BluetoothUtils.isBluetoothOn(), negotiator, isConnected, bluetoothDevice)

    @Bindable
    fun getConnectMessageBackgroundColor(): SCColor =
            BluetoothUIUtils.getConnectMessageBackgroundColor(usableWithBluetooth(), BluetoothUtils.isBluetoothOn(), negotiator, isConnected)

    @Bindable
    fun getConnectButtonDrawable(): Drawable? =
            BluetoothUIUtils.getConnectButtonDrawable(context, usableWithBluetooth(), BluetoothUtils.isBluetoothOn(), negotiator)

    ///////////////////////////////////////////////////////////////////////////
    // Internal
    ///////////////////////////////////////////////////////////////////////////

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Called directly from SDK callbacks and posted from scan callbacks. Besides the three
     * bindings, it also notifies the SIM view model and the host.
     */
    private fun onConnectionStatusUpdated() {
        notifyPropertyChanged(BR.connectButtonDrawable)
        notifyPropertyChanged(BR.bluetoothStatusButtonText)
        notifyPropertyChanged(BR.connectMessageBackgroundColor)

        simManagementViewModel?.onBleStatusChanged()
        bleListener?.onStatusUpdated()
    }

    /**
     * Result depends on the manager list as last rebuilt from item.
     */
    fun canSetupDevice(): Boolean {
        return permissionsManagers.can(AccessPointPermissionsManager.Action.SETUP_DEVICE)
    }

}
