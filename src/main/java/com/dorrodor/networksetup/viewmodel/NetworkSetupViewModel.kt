/*
 * Drives network setup and diagnostics of a device over a BLE negotiator and exposes the results
 * as data-binding properties. Requests go out through negotiator, and replies come back through
 * onResponseReceived, onAsyncResponseReceived and onPushReceived, which update fields and call
 * notifyPropertyChanged. save() resets the progress state and starts a chain in which each
 * acknowledged step sends the next: APN, Wi-Fi, IP configuration, mode selection, then a device
 * status check. A 30-second main-thread timeout marks the run as timed out if no connection has
 * been reported by then. The isSaving flag decides whether GET_DEVICE_STATUS and
 * SELECT_NETWORK_MODE replies belong to that chain or to diagnostics and standalone mode changes.
 * canSaveNetwork and the real mode list only appear after getDeviceNetworkStatus() has been
 * answered.
 */
package com.dorrodor.networksetup.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureNetworkRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureWiFiRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureWifiRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAPNInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAvailableWiFisRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetBrokerConfigurationRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceStatusRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetMACAddressesRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetMobileInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetNetworkStatusRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.SelectNetworkModeRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.SetAPNRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkStatus
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAPNInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAvailableWiFisResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetBrokerConfigurationResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceStatusResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetMACAddressesResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetMobileInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetNetworkStatusResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyConnectionStatusChangedResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyMQTTConnectionStatusChangedResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.labelResId
import com.dorrodor.business.model.accesspoint.isGSM
import com.dorrodor.common.view.components.DidEditChecker
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.database.DataBase
import com.dorrodor.networksetup.NetworkStatsDTO
import com.dorrodor.networksetup.parseCodeConnectionStatus
import com.dorrodor.networksetup.parseCodeMQTTConnectionStatus
import com.dorrodor.networksetup.adapter.WifiNetworksAdapter
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManagers
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.getOperatorTypeLabel
import com.dorrodor.utils.handleCall
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap

/**
 * context is nullable because onDestroy() clears it, and onResponseReceived returns at once while
 * it is null.
 */
class NetworkSetupViewModel(
    private var context: Context?,
    val forInstallation: Boolean
) : BaseObservable(), JWAccessAutomationNegotiatorListener {
    /**
     * Called from the connectionInternetStatusMessageLabel getter each time that getter builds a
     * label for a set internet status.
     */
    interface OnNetworkStatusChangeListener {
        fun onNetowrkStatusChange()
    }

    /**
     * Called from the connectionCloudStatusMessageLabel getter each time that getter builds a
     * label for a set cloud status.
     */
    interface OnCloudNetworkStatusChangeListener {
        fun onNetowrkStatusChange()
    }

    /**
     * Receives refreshed mode lists from the network status reply and the progress of a standalone
     * mode switch started by onNetworkModeChanged: start or forced reset to NONE, then success or
     * error.
     */
    interface OnNetworkModeChangeListener {
        fun refreshSpinnerNetworkModes(networkModes: List<JWBLENetwork>)
        fun networkModeChangedToNone()
        fun networkModeSaveStarted()
        fun networkModeSaveSuccess(resettingToNone: Boolean)
        fun networkModeSaveError()
    }

    /**
     * onProceedAfterNetworkConfiguration(false) is called when a save that selects NONE finishes,
     * because that path skips the connection check.
     */
    interface OnSelectWiFiNetworkListener {
        fun onSelectWiFiNetwork()
        fun onProceedAfterNetworkConfiguration(canceled: Boolean)
    }

    /**
     * size is the number of merged networks for the detected message and null for every other
     * message.
     */
    interface OnAvailableWiFisLoadedListener {
        fun onAvailableWiFisLoaded(@StringRes messageLabelResId: Int, size: Int?)
    }

    /**
     * Fires after a device status request whether it was acknowledged, rejected or failed, so
     * listeners hear back in every outcome.
     */
    interface OnInfoLoadedListener {
        fun onInfoLoaded()
    }

    var listenerOnNetowrkStatusChange: OnNetworkStatusChangeListener? = null
    var listenerOnCloudNetowrkStatusChange: OnCloudNetworkStatusChangeListener? = null
    var listenerOnNetworkModeChange: OnNetworkModeChangeListener? = null
    var listenerOnSelectWiFiNetwork: OnSelectWiFiNetworkListener? = null
    var listenerOnAvailableWiFisLoaded: OnAvailableWiFisLoadedListener? = null
    var listenerOnInfoLoaded: OnInfoLoadedListener? = null
    /**
     * The setter copies the current GSM state into a newly attached SimManagementViewModel so it
     * starts in step with this view model.
     */
    var simManagementViewModel: SimManagementViewModel? = null
        set(value) {
            field = value
            field?.isGSMSelected = isGSMSelected()
        }

    /**
     * Every request uses a safe call on negotiator, so requests made while it is null are dropped
     * without an error or a reply.
     */
    var negotiator: JWAccessAutomationNegotiator? = null

    /**
     * Its argument is true when both links are up, or when the network is up and the MQTT log is
     * hidden. That hidden case is mode NONE or shouldCheckMqttConnection false.
     */
    var onConnected: ((shouldProceed: Boolean) -> Unit)? = null
    /**
     * Set during save() only when MQTT checking is not suppressed and the device has an INSTALLED
     * access point in the local database. When true, isConnected() also needs hasMqttConnection.
     */
    var shouldCheckMqttConnection = false
    var hasMqttConnection = false
    var hasNetworkConnection = false
    var onConnectionTimeOut: (() -> Unit)? = null
    /**
     * codeInternetStatus and codeMqttStatus hold the raw status ids printed before the localized
     * labels. A payload without an id keeps the previous value.
     */
    var codeInternetStatus = -1
    var codeMqttStatus = -1
    // region attributes
    val didEditChecker = DidEditChecker()
    /**
     * isSetupValid runs this IP-address pattern on ip, mask, gateway and dns alike, so an empty or
     * null field fails validation.
     */
    var validationListenerIPAddress: HeaderAndEditTextView.ValidationListener =
        object : HeaderAndEditTextView.ValidationListener {
            override fun isValid(value: String): Boolean {
                return Patterns.IP_ADDRESS.matcher(value).matches()
            }
        }
    /**
     * The list starts with only NONE, so selectedNetworkModeIndex is 0 before the device reports.
     * The GET_NETWORK_STATUS reply replaces the list.
     */
    var networkModes: MutableList<JWBLENetwork> = mutableListOf(
        JWBLENetwork(
            NetworkStatus.ENABLED,
            NetworkMode.NONE
        )
    )
    /**
     * Accumulates the results of asynchronous scan batches. getAvailableWiFis() clears it before
     * each new scan.
     */
    internal var wifiNetworks = mutableListOf<AvailableWiFi>()
    /**
     * The adapter is handed this view model and is notified after each merge of scan results.
     */
    internal val adapterWiFiNetwork = WifiNetworksAdapter(this)

    /**
     * Changes only through the network status reply or a successful standalone mode switch. Each
     * change updates the save button label and the SIM view model's GSM flag.
     */
    var selectedNetworkMode: NetworkMode = NetworkMode.NONE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.buttonSaveNetworkLabel)
            simManagementViewModel?.isGSMSelected = isGSMSelected()
        }
    /**
     * Evaluates to -1 if the selected mode is missing from networkModes.
     */
    @get:Bindable
    val selectedNetworkModeIndex: Int
        get() = networkModes.indexOfFirst { it.mode == selectedNetworkMode }

    /**
     * Snapshot taken when the picker opens, restored by cancelWiFiSetup().
     */
    private var oldWifiNetwork: AvailableWiFi? = null

    /**
     * The setter notifies the save button because isSetupValid() fails in Wi-Fi mode while no
     * network is selected.
     */
    private var selectedWifiNetwork: AvailableWiFi? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.saveWifiButtonEnabled)
        }
    /**
     * Sent as-is in ConfigureWiFiRequestMessage, so it stays null when no password was typed.
     */
    private var selectedWiFiPassword: String? = null

    /**
     * When false, isSetupValid() requires all four static fields to be valid IP addresses.
     */
    private var useDHCP = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.saveWifiButtonEnabled)
        }
    /**
     * ip, mask, gateway and dns have private setters that re-evaluate the save button. They are
     * fed by the on*Changed handlers and by the network status reply.
     */
    @get:Bindable
    var ip: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.saveWifiButtonEnabled)
        }
    @get:Bindable
    var mask: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.saveWifiButtonEnabled)
        }
    @get:Bindable
    var gateway: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.saveWifiButtonEnabled)
        }
    @get:Bindable
    var dns: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.saveWifiButtonEnabled)
        }

    /**
     * Addresses the device reports as actually assigned, as opposed to the configured ones. They
     * are filled only from the network status reply and read through the assigned* properties.
     */
    private var assigenedIp: String? = null
    private var assigenedMask: String? = null
    private var assigenedGateway: String? = null
    private var assigenedDns: String? = null

    @get:Bindable
    val assignedIp: String?
        get() = assigenedIp

    @get:Bindable
    val assignedMask: String?
        get() = assigenedMask

    @get:Bindable
    val assignedGateway: String?
        get() = assigenedGateway

    @get:Bindable
    val assignedDns: String?
        get() = assigenedDns

    /**
     * The setter notifies BR.gSM and the SIM view model because isGSM() and isGSMSelected() both
     * read device.
     */
    var device: Device? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.gSM)
            simManagementViewModel?.isGSMSelected = isGSMSelected()
        }
    /**
     * Fallback for isGSM() when device is null.
     */
    var deviceType: Device.Type? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.gSM)
        }

    /**
     * Used in preference to device?.serialNumber when fetching APN data from the server.
     */
    var deviceSerialNumber: String? = null

    /**
     * Set only by GET_DEVICE_STATUS replies that arrive outside a save. All diagnostic* properties
     * read from it.
     */
    private var diagnosticDeviceStatus: GetDeviceStatusResponsePayload? = null
    /**
     * Only indices 0 to 3 are exposed through bindable properties, so entries from the fifth
     * onward are not shown.
     */
    @Bindable
    private var diagnosticAccessPoints: List<DiagnosticAccessPoint> = emptyList()

    /**
     * When true, save() leaves shouldCheckMqttConnection false, so success depends on the network
     * link alone.
     */
    var avoidCheckMqttConnection = false
    /**
     * Together with GSM, makes save() start with the server APN lookup instead of the Wi-Fi/IP
     * step.
     */
    var saveAPN = false

    @get:Bindable
    var mobileIMEI: String? = null
        private set
    @get:Bindable
    var mobileIMSI: String? = null
        private set
    @get:Bindable
    var mobileICCID: String? = null
        private set
    @get:Bindable
    var mobileREV: String? = null
        private set

    @get:Bindable
    var brokerUrl: String? = null
        private set
    @get:Bindable
    var brokerPrivateUrl: String? = null
        private set
    @get:Bindable
    var brokerPort: String? = null
        private set
    @get:Bindable
    var brokerUsername: String? = null
        private set

    @get:Bindable
    var apnUrl: String? = null
        private set
    @get:Bindable
    var apnUsername: String? = null
        private set

    @get:Bindable
    var macWIFI: String? = null
        private set
    @get:Bindable
    var macETH: String? = null
        private set
    @get:Bindable
    var macBLE: String? = null
        private set

    /**
     * internetStatus and cloudStatus are -1 until a status arrives. At -1 the label getters replay
     * the last history entry instead of adding one.
     */
    var internetStatus = -1
    var cloudStatus = -1
    /**
     * Last entries copied into the ToShow lists. They stop the same string being copied twice in a
     * row.
     */
    private var lastInternetShow: NetworkStatsDTO? = null
    private var lastCloudShow: NetworkStatsDTO? = null
    /**
     * Set by connectionTimeoutRunnable and cleared at the start of each save().
     */
    var checkNetworkStatusTimedOut = false

    /**
     * Routes GET_DEVICE_STATUS and SELECT_NETWORK_MODE replies: true while a save chain runs,
     * false for diagnostics and standalone mode switches.
     */
    private var isSaving = false
    // endregion

    @get:Bindable
    val connectionInternetStatusMessageLabel: String?
        get() {
            // Each read with a set status has side effects: it copies the previous history entry
            // into historyInternetStatToShow, appends a new entry and calls the listener. Example
            // with code 3 read three times: the first read adds "3 - label" to history only. The
            // second copies it to ToShow. The third skips the copy because it equals
            // lastInternetShow.
            var internetStat: String? = ""
            try {
                if (internetStatus != -1) {
                    val statStringDTO = if (historyInternetStat.size > 0) {
                        historyInternetStat.last()
                    } else {
                        null
                    }
                    // The ToShow list therefore trails the history by one read and leaves out
                    // consecutive repeats.
                    if (statStringDTO != null) {
                        if (lastInternetShow != null) {
                            if (statStringDTO.statsString != lastInternetShow?.statsString) {
                                historyInternetStatToShow.add(statStringDTO)
                            }
                            lastInternetShow = statStringDTO
                        } else {
                            historyInternetStatToShow.add(statStringDTO)
                            lastInternetShow = statStringDTO
                        }
                    }
                    // increment stats array
                    val statusLabel =
                        JWLocalizer.get(internetStatus, context)

                    // historyInternetStat grows on every read, so each notify that the binding
                    // answers with a read adds an entry.
                    internetStat = "$codeInternetStatus - $statusLabel"
                    //History
                    historyInternetStat.add(NetworkStatsDTO(internetStat))
                    listenerOnNetowrkStatusChange?.onNetowrkStatusChange()
                } else {
                    if(historyInternetStat.size > 0) {
                        internetStat = historyInternetStat.last().statsString
                    }
                }
            } catch (e: Exception) {
            }
            return internetStat
        }

    @get:Bindable
    val connectionCloudStatusMessageLabel: String?
        get() {
            // Same read-time history logic as the internet label, applied to cloudStatus,
            // codeMqttStatus and the cloud history lists.
            var cloudStat : String? = ""
            try {
                if (cloudStatus != -1) {
                    val statStringDTO = if (historyCloudStat.size > 0) {
                        historyCloudStat.last()
                    } else {
                        null
                    }
                    if (statStringDTO != null) {
                        if (lastCloudShow != null) {
                            if (statStringDTO.statsString != lastCloudShow?.statsString) {
                                historyCloudStatToShow.add(statStringDTO)
                            }
                            lastCloudShow = statStringDTO
                        } else {
                            historyCloudStatToShow.add(statStringDTO)
                            lastCloudShow = statStringDTO
                        }
                    }
                    // increment stats array
                    val statusLabel =
                        JWLocalizer.get(cloudStatus, context)

                    cloudStat = "$codeMqttStatus - $statusLabel"
                    historyCloudStat.add(NetworkStatsDTO(cloudStat))
                    listenerOnCloudNetowrkStatusChange?.onNetowrkStatusChange()
                } else {
                    if (historyCloudStat.size > 0) {
                        cloudStat = historyCloudStat.last().statsString
                    }
                }
            } catch (e: Exception) {

            }


            return cloudStat
        }

    /**
     * Green when connected, orange once timed out without a connection, dark while still waiting.
     */
    @get:Bindable
    val connectionStatusMessageLabelColorResId: SCColor
        get() = when {
            isConnected() -> SCColor.scGreen
            checkNetworkStatusTimedOut -> SCColor.scOrange
            else -> SCColor.scDark
        }

    /**
     * While timed out and not connected, every read of this label also invokes
     * onConnectionTimeOut, and reloadConnectionStatus() triggers such reads.
     */
    @get:Bindable
    val connectionStatusMessageLabel: String?
        get() = JWLocalizer.get(
            when {
                isConnected() -> {
                    R.string.setupNetwork_saving_message_connected
                }
                checkNetworkStatusTimedOut -> {
                    onConnectionTimeOut?.invoke()
                    R.string.setupNetwork_saving_message_timeout
                }
                else -> {
                    R.string.setupNetwork_saving_message_inProgress
                }
            }, context
        )

    /**
     * Depends only on hasNetworkConnection, which replies and pushes set.
     */
    @get:Bindable
    val networkConnectionStatusMessageLabel: String?
        get() = JWLocalizer.get(
            if (hasNetworkConnection) {
                R.string.setupNetwork_internet_connected
            } else {
                R.string.setupNetwork_internet_checking
            }, context
        )

    @get:Bindable
    val networkConnectionStatusMessageColorResId: SCColor
        get() = if (hasNetworkConnection) {
            SCColor.scGreen
        } else {
            SCColor.scGrey
        }

    /**
     * Depends only on hasMqttConnection, which replies and pushes set.
     */
    @get:Bindable
    val mqttConnectionStatusMessageLabel: String?
        get() = JWLocalizer.get(
            if (hasMqttConnection) {
                R.string.setupNetwork_cloud_connected
            } else {
                R.string.setupNetwork_cloud_checking
            }, context
        )

    @get:Bindable
    val mqttConnectionStatusMessageColorResId: SCColor
        get() = if (hasMqttConnection) {
            SCColor.scGreen
        } else {
            SCColor.scGrey
        }

    /**
     * Main-looper handler that runs both the delayed network status update and the connection
     * timeout on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Checks the connection only when it fires, so a connection reported before 30 seconds leaves
     * the flag false.
     */
    private val connectionTimeoutRunnable = Runnable {
        if (!isConnected()) {
            checkNetworkStatusTimedOut = true
            reloadConnectionStatus()
        }
    }
    /**
     * save() assigns fresh lists to all four, so references taken earlier keep the old entries.
     */
    var historyCloudStat: ArrayList<NetworkStatsDTO> = arrayListOf()
    var historyCloudStatToShow: ArrayList<NetworkStatsDTO> = arrayListOf()
    var historyInternetStat: ArrayList<NetworkStatsDTO> = arrayListOf()
    var historyInternetStatToShow: ArrayList<NetworkStatsDTO> = arrayListOf()

    // region methods
    fun getDeviceNetworkStatus() {
        negotiator?.sendRequestMessage(GetNetworkStatusRequestMessage())
    }

    fun getAvailableWiFis() {
        // Cleared first so onAsyncResponseReceived merges the new batches into an empty list
        // rather than into stale results.
        wifiNetworks.clear()
        negotiator?.sendRequestMessage(GetAvailableWiFisRequestMessage())
    }

    /**
     * Resets progress state, decides whether MQTT must be confirmed, then starts the request
     * chain. The chain goes SET_APN, CONFIGURE_WIFI, CONFIGURE_NETWORK, SELECT_NETWORK_MODE and
     * finally GET_DEVICE_STATUS, each sent from the previous acknowledgement in
     * onResponseReceived.
     */
    fun save() {
        isSaving = true
        hasMqttConnection = false
        hasNetworkConnection = false
        shouldCheckMqttConnection = false
        cloudStatus = -1
        internetStatus = -1
        historyCloudStat = arrayListOf()
        historyCloudStatToShow = arrayListOf()
        historyInternetStat = arrayListOf()
        historyInternetStatToShow = arrayListOf()
        lastInternetShow = null
        lastCloudShow = null

        // Reads the local database on the calling thread. If device or its scId is null,
        // shouldCheckMqttConnection stays false.
        if (!avoidCheckMqttConnection) {
            device?.scId?.let { scId ->
                val aps =
                    DataBase.accessPointDao.getAllByDeviceId(scId)
                        .map { it.toAccessPoint() }
                shouldCheckMqttConnection =
                    aps.find { it.installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED } != null
            }
        }

        checkNetworkStatusTimedOut = false
        // NONE skips configuration and only selects the mode. GSM with saveAPN first fetches APN
        // data. Every other case goes to the Wi-Fi/IP step.
        if (isNoneSelected()) {
            selectMode(selectedNetworkMode)
        } else  if (isGSM() && saveAPN) {
            configureDeviceAPN()
        } else {
            configureWiFiAndDHCP()
        }

        // After 30 seconds without a connection the run is flagged as timed out. A later save
        // replaces a pending callback, and it only acts if still not connected at that moment.
        handler.removeCallbacks(connectionTimeoutRunnable)
        handler.postDelayed(connectionTimeoutRunnable, 30000L)
    }

    /**
     * Mobile and APN data are requested only for GSM devices. The device status reply lands in
     * diagnostics unless a save is running, because isSaving routes it.
     */
    fun loadInfo() {
        getDeviceNetworkStatus()
        negotiator?.sendRequestMessage(GetBrokerConfigurationRequestMessage())
        if (isGSM()) {
            negotiator?.sendRequestMessage(GetMobileInfoRequestMessage())
            negotiator?.sendRequestMessage(GetAPNInfoRequestMessage())
        }
        negotiator?.sendRequestMessage(GetMACAddressesRequestMessage())
        negotiator?.sendRequestMessage(GetDeviceStatusRequestMessage())
    }

    /**
     * Fetches APN data for the device from the server. The lambda that receives a response sends
     * SET_APN, and that reply's ACK continues with configureWiFiAndDHCP(). The other lambda calls
     * configureWiFiAndDHCP() directly, so both paths reach the Wi-Fi/IP step.
     */
    private fun configureDeviceAPN() {
        handleCall(
            JWServicesFactory.AccessAutomation.deviceService.getAPNInfo(
                deviceSerialNumber ?: device?.serialNumber
            ),
            { response ->
                negotiator?.sendRequestMessage(
                    SetAPNRequestMessage(
                        response.item.apnUrl,
                        response.item.userName,
                        response.item.password
                    )
                )
            },
            {
                configureWiFiAndDHCP()
            }
        )
    }

    private fun configureWiFiAndDHCP() {
        // Wi-Fi is reconfigured only in Wi-Fi mode after the user picked a network. Otherwise, for
        // example in Wi-Fi mode with an unchanged network, the chain goes straight to the IP
        // configuration.
        if (isWiFiModeSelected && wifiDidChanged) {
            configureWiFi()
        } else {
            configureDHCP()
        }
    }

    private fun configureWiFi() {
        // The security type comes only from isProtected: a protected network is sent as WPA_WPA2
        // with the password, an open one as OPEN.
        negotiator?.sendRequestMessage(
            ConfigureWiFiRequestMessage(
                selectedWifiNetwork?.ssid,
                if (selectedWifiNetwork?.isProtected == true) {
                    ConfigureWifiRequestPayload.WiFiSecurityType.WPA_WPA2
                } else {
                    ConfigureWifiRequestPayload.WiFiSecurityType.OPEN
                },
                selectedWiFiPassword
            )
        )
    }

    private fun configureDHCP() {
        // isDHCPEditable() is false only in GSM mode. There the request always asks for DHCP with
        // no static values, whatever was edited.
        if (isDHCPEditable()) {
            negotiator?.sendRequestMessage(
                ConfigureNetworkRequestMessage(
                    useDHCP,
                    ip,
                    mask,
                    gateway,
                    dns
                )
            )
        } else {
            negotiator?.sendRequestMessage(
                ConfigureNetworkRequestMessage(
                    true,
                    null,
                    null,
                    null,
                    null
                )
            )
        }
    }

    /**
     * The reply is handled in the SELECT_NETWORK_MODE branch, where isSaving decides between
     * finishing a save and completing a standalone switch.
     */
    private fun selectMode(networkMode: NetworkMode) {
        negotiator?.sendRequestMessage(
            SelectNetworkModeRequestMessage(networkMode)
        )
    }
    //endregion

    //region enabler Bindable
    @get:Bindable
    val isWiFiModeSelected: Boolean
        get() = selectedNetworkMode == NetworkMode.WIFI

    @get:Bindable
    val selectedWiFiName: String?
        get() = selectedWifiNetwork?.ssid

    @get:Bindable
    val isWiFiPasswordRequired: Boolean
        get() = selectedWifiNetwork?.isProtected == true

    /**
     * Null until a diagnostic device status has arrived, like the other diagnostic properties.
     */
    @get:Bindable
    val diagnosticNetworkType: String?
        get() = diagnosticDeviceStatus?.networkType?.let { JWLocalizer.get(it.labelResId, context) }

    @get:Bindable
    val diagnosticNetworkConnectionStatus: String?
        get() = diagnosticDeviceStatus?.let {
            JWLocalizer.get(
                if (it.isNetworkConnectionStatus) {
                    R.string.common_label_ONLINE
                } else {
                    R.string.common_label_OFFLINE
                }, context
            )
        }

    @get:Bindable
    val diagnosticMqttConnectionStatus: String?
        get() = diagnosticDeviceStatus?.let {
            JWLocalizer.get(
                if (it.isMqttConnectionStatus) {
                    R.string.common_label_ONLINE
                } else {
                    R.string.common_label_OFFLINE
                }, context
            )
        }

    @get:Bindable
    val diagnosticIp: String?
        get() = diagnosticDeviceStatus?.ip

    @get:Bindable
    val diagnosticOperator: String?
        get() = diagnosticDeviceStatus?.operator

    @get:Bindable
    val diagnosticOperatorType: String?
        get() = diagnosticDeviceStatus?.getOperatorTypeLabel()

    /**
     * A signal power of 0 is treated as absent and gives null. For example, -70 becomes "-70 dB".
     */
    @get:Bindable
    val diagnosticSignalPowerRssi: String?
        get() = diagnosticDeviceStatus?.signalPowerRssi?.takeIf { it != 0 }?.let { "$it dB" }

    /**
     * A ratio of 0 gives null, like the signal power.
     */
    @get:Bindable
    val diagnosticBitErrorRatio: String?
        get() = diagnosticDeviceStatus?.bitErrorRatio?.takeIf { it != 0 }?.toString()

    @get:Bindable
    val diagnosticNumberOfUsersInWhitelist: String?
        get() = diagnosticDeviceStatus?.numberOfUsersInWhitelist?.toString()

    /**
     * Returns null for an index past the list. Otherwise the localized title receives the access
     * point id under the "id" placeholder.
     */
    fun getDiagnosticAccessPointTitle(index: Int): String? = diagnosticAccessPoints.getOrNull(index)?.let {
        JWLocalizer.get(
            R.string.setupNetwork_info_diagnostics_accessPoint,
            context,
            mapOf("id" to it.id)
        )
    }

    fun getDiagnosticAccessPointStatus(index: Int): String? = diagnosticAccessPoints.getOrNull(index)?.let {
        JWLocalizer.get(
            if (it.online) {
                R.string.common_label_ONLINE
            } else {
                R.string.common_label_OFFLINE
            }, context
        )
    }

    /**
     * True only for indices below the list size, so slots 0 to 3 hide when fewer access points are
     * reported.
     */
    fun isDiagnosticAccessPointVisible(index: Int): Boolean = index < diagnosticAccessPoints.size

    /**
     * The twelve slot properties below are fixed bindings for indices 0 to 3 and are all refreshed
     * together in the diagnostic branch.
     */
    @get:Bindable
    val diagnosticAccessPointTitle0: String?
        get() = getDiagnosticAccessPointTitle(0)

    @get:Bindable
    val diagnosticAccessPointStatus0: String?
        get() = getDiagnosticAccessPointStatus(0)

    @get:Bindable
    val isDiagnosticAccessPointVisible0: Boolean
        get() = isDiagnosticAccessPointVisible(0)

    @get:Bindable
    val diagnosticAccessPointTitle1: String?
        get() = getDiagnosticAccessPointTitle(1)

    @get:Bindable
    val diagnosticAccessPointStatus1: String?
        get() = getDiagnosticAccessPointStatus(1)

    @get:Bindable
    val isDiagnosticAccessPointVisible1: Boolean
        get() = isDiagnosticAccessPointVisible(1)

    @get:Bindable
    val diagnosticAccessPointTitle2: String?
        get() = getDiagnosticAccessPointTitle(2)

    @get:Bindable
    val diagnosticAccessPointStatus2: String?
        get() = getDiagnosticAccessPointStatus(2)

    @get:Bindable
    val isDiagnosticAccessPointVisible2: Boolean
        get() = isDiagnosticAccessPointVisible(2)

    @get:Bindable
    val diagnosticAccessPointTitle3: String?
        get() = getDiagnosticAccessPointTitle(3)

    @get:Bindable
    val diagnosticAccessPointStatus3: String?
        get() = getDiagnosticAccessPointStatus(3)

    @get:Bindable
    val isDiagnosticAccessPointVisible3: Boolean
        get() = isDiagnosticAccessPointVisible(3)

    /**
     * Requires the network status reply to have been applied, which sets canSaveNetwork, and a
     * mode other than NONE.
     */
    @get:Bindable
    val isConfigurable: Boolean
        get() = canSaveNetwork && selectedNetworkMode != NetworkMode.NONE

    fun isNoneSelected(): Boolean {
        return selectedNetworkMode == NetworkMode.NONE
    }

    /**
     * Also feeds the onConnected argument: when this is true, a network connection alone counts as
     * full success.
     */
    @get:Bindable
    val notShowMqttConnectionLayoutLog: Boolean
        get() = isNoneSelected() || !shouldCheckMqttConnection

    /**
     * The setter notifies configurable as well, since isConfigurable reads this value.
     */
    @Bindable
    var canSaveNetwork = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.canSaveNetwork)
            notifyPropertyChanged(BR.configurable)
        }

    /**
     * Bindable method exposed as BR.dHCPEnabled, which onDHCPChanged and the network status reply
     * notify.
     */
    @Bindable
    fun isDHCPEnabled(): Boolean {
        return useDHCP
    }
    //endregion

    //region selector listeners
    private var newNetworkMode: NetworkMode? = null
    /**
     * Passed to networkModeSaveSuccess so the listener can tell a forced fallback to NONE from a
     * chosen mode. It is cleared after success.
     */
    var resettingsToNone = false
    /**
     * Switches the mode on the device outside of save(). isSaving is cleared so the reply takes
     * the onNetworkModeChangeSuccess path.
     */
    fun onNetworkModeChanged(position: Int) {
        val networkMode = networkModes[position].mode
        // GSM is blocked unless the SIM view model exists and allows it. With no SIM view model,
        // `!= true` holds, so choosing GSM sends NONE instead.
        if (networkMode == NetworkMode.GSM && simManagementViewModel?.checkIfCanSelectGSMMode() != true) {
            resettingsToNone = true
            newNetworkMode = NetworkMode.NONE
            listenerOnNetworkModeChange?.networkModeChangedToNone()
            isSaving = false
            selectMode(NetworkMode.NONE)
        } else {
            newNetworkMode = networkMode
            listenerOnNetworkModeChange?.networkModeSaveStarted()
            isSaving = false
            selectMode(networkMode = networkMode!!)
        }
    }

    /**
     * Ignores an acknowledgement with no pending mode. The private setter of selectedNetworkMode
     * also updates the button label and the SIM view model.
     */
    private fun onNetworkModeChangeSuccess() {
        val networkMode = newNetworkMode ?: return
        newNetworkMode = null
        selectedNetworkMode = networkMode
        listenerOnNetworkModeChange?.networkModeSaveSuccess(resettingsToNone)
        notifyPropertyChanged(BR.buttonSaveNetworkLabel)
        notifyPropertyChanged(BR.wiFiModeSelected)
        notifyPropertyChanged(BR.configurable)
        notifyPropertyChanged(BR.dHCPEditable)
        resettingsToNone = false
    }

    fun onSelectWiFiNetwork() {
        // Keeps the previous choice so cancelWiFiSetup() can restore it while the picker is open.
        oldWifiNetwork = selectedWifiNetwork
        selectedWifiNetwork = null
        listenerOnSelectWiFiNetwork?.onSelectWiFiNetwork()
    }

    fun onWiFiNetworkSelected(wifiNetwork: AvailableWiFi) {
        selectedWifiNetwork = wifiNetwork
        // Marks the Wi-Fi as changed so the next save sends ConfigureWiFiRequestMessage.
        wifiDidChanged = true
        notifyPropertyChanged(BR.wiFiPasswordRequired)
        notifyPropertyChanged(BR.selectedWiFiName)
        didEditChecker.onDidEdit()
    }

    fun onWiFiPasswordChanged(value: String?) {
        selectedWiFiPassword = value
        didEditChecker.onDidEdit()
    }

    /**
     * Besides notifying dHCPEnabled, the useDHCP setter re-evaluates the save button, since static
     * fields are validated only when DHCP is off.
     */
    fun onDHCPChanged(value: Boolean) {
        useDHCP = value
        notifyPropertyChanged(BR.dHCPEnabled)
    }

    /**
     * These four handlers go through the private setters, which also notify the save button state.
     */
    fun onIpChanged(value: String?) {
        ip = value
    }

    fun onMaskChanged(value: String?) {
        mask = value
    }

    fun onGatewayChanged(value: String?) {
        gateway = value
    }

    fun onDnsChanged(value: String?) {
        dns = value
    }

    /**
     * Restores the snapshot and clears wifiDidChanged, so the next save skips the Wi-Fi step.
     */
    fun cancelWiFiSetup() {
        selectedWifiNetwork = oldWifiNetwork
        selectedWiFiPassword = null
        wifiDidChanged = false
        notifyPropertyChanged(BR.selectedWiFiName)
    }
    //endregion

    //region networkListener methods

    override fun onConnected() {
    }
    /**
     * A lost link is reported through the scan listener with the disconnected message and no
     * count.
     */
    override fun onDisconnected() {
        listenerOnAvailableWiFisLoaded?.onAvailableWiFisLoaded(
            R.string.setupNetwork_scanWiFi_disconnected,
            null
        )
    }

    /**
     * Only scan and device status failures are reported. A scan time-out has its own message, and
     * any other scan error gives the generic one.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        when (message?.code) {
            Message.Code.GET_AVAILABLE_WIFIS -> {
                if (errorCode == ErrorCode.TIME_OUT) {
                    listenerOnAvailableWiFisLoaded?.onAvailableWiFisLoaded(
                        R.string.setupNetwork_scanWiFi_timedOut,
                        null
                    )
                } else {
                    listenerOnAvailableWiFisLoaded?.onAvailableWiFisLoaded(
                        R.string.setupNetwork_scanWiFi_genericError,
                        null
                    )
                }
            }
            Message.Code.GET_DEVICE_STATUS -> {
                listenerOnInfoLoaded?.onInfoLoaded()
            }
            else -> {}
        }
    }

    /**
     * Only acknowledged replies reach the main branch. Rejected ones fall to the else branch
     * below.
     */
    override fun onResponseReceived(message: ResponseMessage?) {
        if (context == null) return
        if (message != null && message.payload?.result == ResponsePayload.Result.ACK) {
            when (message.code) {
                Message.Code.GET_NETWORK_STATUS -> {
                    val networkStatusPayload = (message.payload as GetNetworkStatusResponsePayload)
                    // The payload is applied one second later on the main thread and is captured
                    // here. The mode list is replaced only when the device reports at least one
                    // network.
                    handler.postDelayed({
                        if( networkStatusPayload.networks.size > 0) {
                            networkModes = networkStatusPayload.networks.toMutableList()
                            // NONE is appended when missing, and the selection is the first
                            // ENABLED or CONNECTED entry. Example: device reports [WIFI DISABLED,
                            // GSM CONNECTED], the list becomes [WIFI, GSM, NONE] and GSM is
                            // selected. With nothing enabled or connected, the appended ENABLED
                            // NONE is picked.
                            if (networkModes.find { it.mode == NetworkMode.NONE } == null) {
                                networkModes.add(JWBLENetwork(NetworkStatus.ENABLED, NetworkMode.NONE))
                            }
                            selectedNetworkMode =
                                networkModes.firstOrNull { it.status == NetworkStatus.ENABLED || it.status == NetworkStatus.CONNECTED }?.mode
                                ?: networkStatusPayload.networks.first().mode
                            listenerOnNetworkModeChange?.refreshSpinnerNetworkModes(networkModes)
                        }

                        // DHCP reads as off when the payload carries no configuration.
                        useDHCP = networkStatusPayload.configuration?.isDHCPEnabled ?: false
                        ip = networkStatusPayload.configuration?.ip
                        mask = networkStatusPayload.configuration?.mask
                        gateway = networkStatusPayload.configuration?.gateway
                        dns = networkStatusPayload.configuration?.dns
                        // A reported Wi-Fi becomes the selected network, marked as not protected,
                        // so the name shows before any scan.
                        networkStatusPayload.wifi?.let {
                            selectedWifiNetwork = AvailableWiFi(it.ssid, 255, false)
                        }

                        assigenedIp = networkStatusPayload.assignedInfo?.ip
                        assigenedMask = networkStatusPayload.assignedInfo?.mask
                        assigenedGateway = networkStatusPayload.assignedInfo?.gateway
                        assigenedDns = networkStatusPayload.assignedInfo?.dns
                        notifyPropertyChanged(BR.selectedNetworkModeIndex)
                        notifyPropertyChanged(BR.wiFiModeSelected)
                        notifyPropertyChanged(BR.selectedWiFiName)
                        notifyPropertyChanged(BR.configurable)
                        notifyPropertyChanged(BR.dHCPEditable)
                        notifyPropertyChanged(BR.dHCPEnabled)
                        notifyPropertyChanged(BR.ip)
                        notifyPropertyChanged(BR.mask)
                        notifyPropertyChanged(BR.gateway)
                        notifyPropertyChanged(BR.dns)
                        notifyPropertyChanged(BR.assignedIp)
                        notifyPropertyChanged(BR.assignedMask)
                        notifyPropertyChanged(BR.assignedGateway)
                        notifyPropertyChanged(BR.assignedDns)
                        // Only after this can isConfigurable be true.
                        canSaveNetwork = true
                    }, 1000L)
                }
                // The broker branch, like the APN, mobile and MAC branches below, copies payload
                // fields into bindables and notifies each one.
                Message.Code.GET_BROKER_CONFIGURATION -> {
                    val payload = (message.payload as GetBrokerConfigurationResponsePayload)
                    brokerUrl = payload.url
                    brokerPrivateUrl = payload.privateUrl
                    brokerPort = payload.port
                    brokerUsername = payload.username
                    notifyPropertyChanged(BR.brokerUrl)
                    notifyPropertyChanged(BR.brokerPrivateUrl)
                    notifyPropertyChanged(BR.brokerPort)
                    notifyPropertyChanged(BR.brokerUsername)
                }

                Message.Code.GET_APN_INFO -> {
                    val payload = (message.payload as GetAPNInfoResponsePayload)
                    apnUrl = payload.url
                    apnUsername = payload.username
                    notifyPropertyChanged(BR.apnUrl)
                    notifyPropertyChanged(BR.apnUsername)
                }
                Message.Code.GET_MOBILE_INFO -> {
                    val payload = (message.payload as GetMobileInfoResponsePayload)
                    mobileIMEI = payload.imei
                    mobileIMSI = payload.imsi
                    mobileICCID = payload.iccid
                    mobileREV = payload.rev
                    notifyPropertyChanged(BR.mobileIMEI)
                    notifyPropertyChanged(BR.mobileIMSI)
                    notifyPropertyChanged(BR.mobileREV)
                    notifyPropertyChanged(BR.mobileICCID)
                }
                Message.Code.GET_MAC_ADDRESSES -> {
                    val payload = (message.payload as GetMACAddressesResponsePayload)
                    macWIFI = payload.macWIFI
                    macETH = payload.macETH
                    macBLE = payload.macBLE
                    notifyPropertyChanged(BR.macWIFI)
                    notifyPropertyChanged(BR.macETH)
                    notifyPropertyChanged(BR.macBLE)
                }

                Message.Code.GET_DEVICE_STATUS -> {
                    val payload = (message.payload as? GetDeviceStatusResponsePayload)
                    if (payload != null) {
                        // During a save only the first status reply is judged, because isSaving is
                        // cleared here. Later progress arrives through onPushReceived.
                        if (isSaving) {
                            isSaving = false
                            internetStatus = parseCodeConnectionStatus(payload.networkStatus)
                            hasNetworkConnection = payload.isNetworkConnectionStatus
                            codeInternetStatus = payload.networkStatus?.id?.toInt() ?: codeInternetStatus
                            cloudStatus = parseCodeMQTTConnectionStatus(payload.mqttSubStatus)
                            hasMqttConnection = payload.isMqttConnectionStatus
                            codeMqttStatus = payload.mqttSubStatus?.id?.toInt() ?: codeMqttStatus
                            reloadConnectionStatus()
                            // Reports success when the network is up and MQTT is not required, or
                            // when MQTT is up. Example: MQTT required, network up, MQTT down gives
                            // no call, and the timeout may flag the run later.
                            if((!shouldCheckMqttConnection && hasNetworkConnection) || hasMqttConnection){
                                onConnected?.invoke((hasMqttConnection && hasNetworkConnection) || (hasNetworkConnection && notShowMqttConnectionLayoutLog))
                            }
                        } else {
                            // Outside a save the reply fills the diagnostics and refreshes all
                            // twenty-two diagnostic bindings.
                            diagnosticDeviceStatus = payload
                            diagnosticAccessPoints =
                                payload.accessPointStatuses.filterNotNull().map {
                                    DiagnosticAccessPoint(
                                        id = it.id,
                                        online = it.isOnline
                                    )
                                }
                            notifyPropertyChanged(BR.diagnosticNetworkType)
                            notifyPropertyChanged(BR.diagnosticNetworkConnectionStatus)
                            notifyPropertyChanged(BR.diagnosticMqttConnectionStatus)
                            notifyPropertyChanged(BR.diagnosticIp)
                            notifyPropertyChanged(BR.diagnosticOperator)
                            notifyPropertyChanged(BR.diagnosticOperatorType)
                            notifyPropertyChanged(BR.diagnosticSignalPowerRssi)
                            notifyPropertyChanged(BR.diagnosticBitErrorRatio)
                            notifyPropertyChanged(BR.diagnosticNumberOfUsersInWhitelist)
                            notifyPropertyChanged(BR.diagnosticAccessPoints)
                            notifyPropertyChanged(BR.diagnosticAccessPointTitle0)
                            notifyPropertyChanged(BR.diagnosticAccessPointStatus0)
                            notifyPropertyChanged(BR.diagnosticAccessPointVisible0)
                            notifyPropertyChanged(BR.diagnosticAccessPointTitle1)
                            notifyPropertyChanged(BR.diagnosticAccessPointStatus1)
                            notifyPropertyChanged(BR.diagnosticAccessPointVisible1)
                            notifyPropertyChanged(BR.diagnosticAccessPointTitle2)
                            notifyPropertyChanged(BR.diagnosticAccessPointStatus2)
                            notifyPropertyChanged(BR.diagnosticAccessPointVisible2)
                            notifyPropertyChanged(BR.diagnosticAccessPointTitle3)
                            notifyPropertyChanged(BR.diagnosticAccessPointStatus3)
                            notifyPropertyChanged(BR.diagnosticAccessPointVisible3)
                        }
                    }
                    // Fires for every acknowledged status reply, including the one that ends a
                    // save.
                    listenerOnInfoLoaded?.onInfoLoaded()
                }

                // Chain step: APN stored, continue with Wi-Fi or IP configuration.
                Message.Code.SET_APN_INFO -> {
                    configureWiFiAndDHCP()
                }

                // Chain step: Wi-Fi stored, continue with IP configuration.
                Message.Code.CONFIGURE_WIFI -> {
                    configureDHCP()
                }

                // Chain step: IP configuration stored, then select the chosen mode.
                Message.Code.CONFIGURE_NETWORK -> {
                    selectMode(selectedNetworkMode)
                }

                Message.Code.SELECT_NETWORK_MODE -> {
                    // In a save, NONE ends immediately with the timeout removed and proceeds with
                    // canceled false. Any other mode asks for device status to check the
                    // connection.
                    if(isSaving){
                        didEditChecker.reset()
                        if (isNoneSelected()) {
                            isSaving = false
                            handler.removeCallbacks(connectionTimeoutRunnable)
                            listenerOnSelectWiFiNetwork?.onProceedAfterNetworkConfiguration(false)
                        } else {
                            negotiator?.sendRequestMessage(GetDeviceStatusRequestMessage())
                        }
                    }else{
                        onNetworkModeChangeSuccess()
                    }
                }
                else -> {}
            }
        } else {
            // A rejected status request still signals info loaded. A rejected mode switch is
            // reported as an error only outside a save, and its pending mode is dropped.
            when (message?.code) {
                Message.Code.GET_DEVICE_STATUS -> {
                    listenerOnInfoLoaded?.onInfoLoaded()
                }
                Message.Code.SELECT_NETWORK_MODE -> {
                    if (!isSaving) {
                        newNetworkMode = null
                        listenerOnNetworkModeChange?.networkModeSaveError()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Scan results arrive in batches here. Payloads of any other type are ignored.
     */
    override fun onAsyncResponseReceived(message: ResponseMessage?) {
        val payload =
            message?.payload as? GetAvailableWiFisResponsePayload ?: return
        when (payload.result) {
            ResponsePayload.Result.ACK -> {
                // An ACK with a null or empty list changes nothing, and reports not detected only
                // when no networks have been received yet.
                if (!payload.availableWiFis.isNullOrEmpty()) {
                    val availableWifis = ArrayList<AvailableWiFi>()
                    availableWifis.addAll(wifiNetworks)
                    availableWifis.addAll(payload.availableWiFis)
                    // Delete duplicates entries with less signal
                    val mapAvailableWifis = HashMap<String,AvailableWiFi>()
                    availableWifis.forEach { fi ->
                        val key = "${fi.ssid}-${fi.isProtected}"
                        if (mapAvailableWifis.containsKey(key)) {
                            val availableWifiMapped = mapAvailableWifis[key]!!
                            if (availableWifiMapped.power < fi.power) {
                                mapAvailableWifis[key] = fi
                            }
                        } else {
                            mapAvailableWifis[key] = fi
                        }
                    }

                    val sortedWifis = mapAvailableWifis.values.toMutableList()
                    // Sorted by descending power, so -40 comes before -60.
                    sortedWifis.sortWith { fi1, fi2 -> -fi1.power.compareTo(fi2.power) }
                    wifiNetworks.clear()
                    wifiNetworks.addAll(sortedWifis)
                    adapterWiFiNetwork.notifyDataSetChanged()
                    if (wifiNetworks.isEmpty()) {
                        listenerOnAvailableWiFisLoaded?.onAvailableWiFisLoaded(
                            R.string.setupNetwork_scanWiFi_notDetected, null
                        )
                    } else {
                        listenerOnAvailableWiFisLoaded?.onAvailableWiFisLoaded(
                            R.string.setupNetwork_scanWiFi_detected,
                            wifiNetworks.size
                        )
                    }
                } else if (wifiNetworks.isEmpty()) {
                    listenerOnAvailableWiFisLoaded?.onAvailableWiFisLoaded(
                        R.string.setupNetwork_scanWiFi_notDetected, null
                    )
                }
            }
            else -> {
                // Any non-ACK scan result reports the generic error.
                listenerOnAvailableWiFisLoaded?.onAvailableWiFisLoaded(
                    R.string.setupNetwork_scanWiFi_genericError, null
                )
            }
        }
    }

    override fun onPushReceived(message: ResponseMessage?) {
        if (message == null) return
        if((message.payload ?: return).result == ResponsePayload.Result.ACK) {

            when (message.code) {
                // Network pushes update status whether or not a save runs. onConnected fires here
                // only when MQTT is not required and the network connected.
                Message.Code.NOTIFY_NWTWORK_CONNECTION_CHANGED -> {
                    val networkStatusChange =
                        (message.payload as NotifyConnectionStatusChangedResponsePayload)

                    Timber.d("NOTIFY_NWTWORK_CONNECTION_CHANGED: payolad $networkStatusChange")

                    Timber.d("NOTIFY_NWTWORK_CONNECTION_CHANGED: networkStatus ${networkStatusChange.networkStatus}")

                    internetStatus = parseCodeConnectionStatus(networkStatusChange)
                    hasNetworkConnection = networkStatusChange.isConnected
                    codeInternetStatus = networkStatusChange.networkStatus?.id?.toInt() ?: codeInternetStatus
                    reloadConnectionStatus()
                    if((!shouldCheckMqttConnection && networkStatusChange.isConnected)){
                        onConnected?.invoke((hasMqttConnection && hasNetworkConnection) || (hasNetworkConnection && notShowMqttConnectionLayoutLog))
                    }
                }
                // MQTT pushes call onConnected whenever MQTT connects. The argument is false if
                // the network link is not marked up yet.
                Message.Code.NOTIFY_MQTT_CONNECTION_CHANGED -> {
                    val mqttConnectionChange =
                        (message.payload as NotifyMQTTConnectionStatusChangedResponsePayload)

                    Timber.d("NOTIFY_MQTT_CONNECTION_CHANGED: payload $mqttConnectionChange")

                    Timber.d("NOTIFY_MQTT_CONNECTION_CHANGED: mqttSubStatus ${mqttConnectionChange.mqttSubStatus}")

                    cloudStatus = parseCodeMQTTConnectionStatus(mqttConnectionChange)
                    hasMqttConnection = mqttConnectionChange.isConnected
                    codeMqttStatus = mqttConnectionChange.mqttSubStatus?.id?.toInt() ?: codeMqttStatus
                    reloadConnectionStatus()
                    if(mqttConnectionChange.isConnected){
                        onConnected?.invoke((hasMqttConnection && hasNetworkConnection) || (hasNetworkConnection && notShowMqttConnectionLayoutLog))
                    }
                }
                else -> {}
            }
        }
    }
    //endregion

    private fun reloadConnectionStatus() {
        notifyPropertyChanged(BR.connectionStatusMessageLabel)
        notifyPropertyChanged(BR.connectionStatusMessageLabelColorResId)
        notifyPropertyChanged(BR.networkConnectionStatusMessageLabel)
        notifyPropertyChanged(BR.networkConnectionStatusMessageColorResId)
        notifyPropertyChanged(BR.mqttConnectionStatusMessageLabel)
        notifyPropertyChanged(BR.mqttConnectionStatusMessageColorResId)

        notifyPropertyChanged(BR.connectionCloudStatusMessageLabel)
        notifyPropertyChanged(BR.connectionInternetStatusMessageLabel)
    }

    /**
     * Clearing context makes onResponseReceived return early. The pending connection timeout is
     * cancelled.
     */
    fun onDestroy() {
        context = null
        handler.removeCallbacks(connectionTimeoutRunnable)
        listenerOnSelectWiFiNetwork = null
        listenerOnAvailableWiFisLoaded = null
        listenerOnNetworkModeChange = null
        simManagementViewModel = null
    }

    fun isSetupValid(): Boolean {
        if (isWiFiModeSelected && selectedWifiNetwork == null) {
            return false
        }
        if (!useDHCP) {
            if (!validationListenerIPAddress.isValid(ip ?: "")) {
                return false
            }
            if (!validationListenerIPAddress.isValid(mask ?: "")) {
                return false
            }
            if (!validationListenerIPAddress.isValid(
                    gateway ?: ""
                )
            ) {
                return false
            }
            if (!validationListenerIPAddress.isValid(dns ?: "")) {
                return false
            }
        }
        return true
    }

    /**
     * Without a device, editing is allowed. Otherwise the EDIT_NETWORK_SETUP permission is checked
     * across the device's access points.
     */
    fun isNetworkEditable(): Boolean {
        return device?.let {
            AccessPointPermissionsManagers(it.accessPointList).can(AccessPointPermissionsManager.Action.EDIT_NETWORK_SETUP)
        } ?: true
    }

    /**
     * Several setters notify this property because it combines setup validity with the permission
     * check.
     */
    @get:Bindable
    val isSaveWifiButtonEnabled: Boolean
        get() = isSetupValid() && isNetworkEditable()

    @Bindable
    fun isGSM(): Boolean {
        // device takes precedence. deviceType is consulted only when device is null.
        return device?.isGSM() ?: deviceType.isGSM()
    }

    /**
     * False only for GSM, which makes configureDHCP send plain DHCP.
     */
    @Bindable
    fun isDHCPEditable(): Boolean = selectedNetworkMode != NetworkMode.GSM

    @Bindable
    fun getButtonSaveNetworkLabel(): String? {
        // GSM shows the check label, every other mode the generic save label.
        @StringRes val labelId = when (selectedNetworkMode) {
            NetworkMode.GSM -> R.string.setupNetwork_check
            else -> R.string.generic_save
        }
        return JWLocalizer.get(labelId, context)
    }

    //region others
    var wifiDidChanged = false

    /**
     * Reduced access point status kept for the four diagnostic slots.
     */
    data class DiagnosticAccessPoint(
        val id: String,
        val online: Boolean
    )

    fun isGSMSelected(): Boolean {
        /**
         * True if either the selected mode or the device's stored mode string is GSM. Example:
         * NONE selected on a device stored as "GSM" still returns true.
         */
        if(selectedNetworkMode != NetworkMode.GSM && device?.networkMode != "GSM"){
            return false
        }
        return true
    }

    private fun isConnected(): Boolean {
        // Example: network up and MQTT down is connected only when shouldCheckMqttConnection is
        // false.
        return hasNetworkConnection && (!shouldCheckMqttConnection|| hasMqttConnection)
    }
    //endregion
}
