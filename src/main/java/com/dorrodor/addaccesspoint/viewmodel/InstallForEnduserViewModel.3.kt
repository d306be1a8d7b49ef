package com.dorrodor.addaccesspoint.viewmodel

import android.os.Looper
import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddMeWithOTKMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetAccessPointInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointIdRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeWithOTKRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.brivemex.sdk.ble.utils.Utils
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall
import java.util.Timer
import java.util.TimerTask

open class InstallForEnduserViewModel : BaseObservable(), JWAccessAutomationNegotiatorListener,
    DeviceProvider.Listener, BleDeviceInfoPreviewData, JWSdkBleImpl.BluetoothConnectionStatusChangedListener {

    interface Listener {
        fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean)
        fun onPairNeeded()
        fun onAccessPointsLoaded()
        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)
        fun onSaveNetwork()
        fun onSucceededToInstall()
        fun onDeviceReplacedForAccessPoints()
        fun onDisconnected()
    }

    private var otkUuidm: String? = null
    private var uuidm: String? = null

    private var scOnlineAccessPointId: String? = null

    internal var apiDeviceInfo: Device? = null
    private lateinit var endToEndSecurityEngine: SCEndToEndSecurityEngine
    private var bluetoothDevice: JWAccessAutomationBleDevice? = null
    var selectedConfigureAccessPointViewModel : ConfigureAccessPointForEnduserViewModel? = null

    var enduserListener: EnduserListener? = null
    var listener: Listener? = null

    private var timer: Timer? = null
    private val webSocketListener: JWWebSocket.Listener

    private var nonDorroDorPointToTransform: AccessPoint? = null

    /////////
    // BLE //
    /////////

    private var negotiator: NegotiatorsPool.Item? = null

    private var deviceCryptedOtk: ByteArray? = null
    private var deviceCryptedPsk: ByteArray? = null
    private var devicePublicKey: ByteArray? = null
    private var devicePskDecriptionKey: ByteArray? = null

    private fun addMeWithOtk() {
        fun setupEngineForOtk(engine: SCEndToEndSecurityEngine): Boolean {
            try {
                // The !! checks sit inside the try, so a missing crypted OTK or device info is
                // caught here and reported as an OTK decryption failure, the same as a bad key.
                engine.loadOtk(deviceCryptedOtk!!, apiDeviceInfo!!.cryptoKey)
            } catch (e: Exception) {
                enduserListener?.onPairResult(this@InstallForEnduserViewModel, EnduserListener.PairSyncResult.MessageError(R.string.pair_error_bleOTKDecryptFailed))
                return false
            }
            return true
        }
        // With an online access point id, the pairing request goes over MQTT and the reply comes
        // back through the web socket listener. Without one, it goes over BLE through the
        // negotiator.
        if (scOnlineAccessPointId != null) {
            JWWebSocket.registerListener(webSocketListener)

            endToEndSecurityEngine = SCSecKeysManager.getEndToEndSecurityEngine()

            if (!setupEngineForOtk(endToEndSecurityEngine)) {
                return
            }

            // Fails the pairing if no answer arrives within 10 seconds
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's own background thread, which has no
                        // Looper. Preparing one lets listener code that needs a Looper run here.
                        // The task fires only once, so prepare is not called twice on this thread.
                        Looper.prepare()

                        // Clearing the timer first keeps the MQTT error callback from acting on a
                        // timer that has already fired.
                        timer?.cancel()
                        timer = null

                        JWWebSocket.unregisterListener(webSocketListener)

                        listener?.onError(label = null, labelResId = R.string.pairDevice_error_pair, isWarning = false, fatal = true)
                    }
                }, 10000)
            }

            JWServicesFactory.AccessAutomation.getAccessPointService().apply {
                // The success callback is empty because the answer is expected through
                // webSocketListener. Only a send error is handled here.
                sendAccessPointMqttMessage(scOnlineAccessPointId!!, otkUuidm, AddMeWithOTKMqttRequestPayload(uuidm, false, Utils.bytesToHex(SCSecKeysManager.getUserPublicKey()), apiDeviceInfo?.serialNumber), MqttEndToEndSecurityPluginImpl(endToEndSecurityEngine)).handleCall({
                }, { error ->
                    timer?.cancel()
                    timer = null

                    JWWebSocket.unregisterListener(webSocketListener)

                    listener?.onError(label = getJWErrorMessageLabel(error), labelResId = R.string.pairDevice_error_pair, isWarning = false, fatal = true)
                })
            }
        } else {
            // This branch does not assign endToEndSecurityEngine, so it must already have been
            // initialised before this call.
            if (!setupEngineForOtk(endToEndSecurityEngine)) {
                return
            }
            negotiator?.run { this.negotiator?.sendRequestMessage(AddMeWithOTKRequestMessage(uuidm, SCSecKeysManager.getUserPublicKey(), bluetoothDevice?.installationCode)) }
        }
    }

    internal fun addMe() {
        devicePublicKey = null

        // Drops any earlier secure session so that the PSK loaded next is the key in use.
        endToEndSecurityEngine.clearSecureSession()
        try {
            // As with the OTK, a missing PSK or decryption key throws inside the try and is
            // reported as a fatal PSK decryption failure.
            endToEndSecurityEngine.loadPsk(deviceCryptedPsk!!, devicePskDecriptionKey!!)
        } catch (e: Exception) {
            notifyError(R.string.install_error_blePSKDecryptFailed, fatal = true)
            return
        }

        negotiator?.run { this.negotiator?.addMe(uuidm, getSerialNumber()) }
    }

    internal fun getDeviceInfo() {
        negotiator?.run { this.negotiator?.sendRequestMessage(GetDeviceInfoRequestMessage()) }
    }

    //////////////////////////////
    // Access point information //
    //////////////////////////////

    private var viewModelToReplaceDevice: MutableList<ConfigureAccessPointForEnduserViewModel>? = null

    fun onAccessPointSelected(viewModel: ConfigureAccessPointForEnduserViewModel) {
        createSelectedAccessPoint(viewModel)
    }

    fun createSelectedAccessPoint(viewModel: ConfigureAccessPointForEnduserViewModel) {
        // Any new selection discards the pending list of access points awaiting device
        // replacement.
        viewModelToReplaceDevice = null

        selectedConfigureAccessPointViewModel = viewModel
        // The selected view model takes the API device's id, or null if device info has not
        // loaded.
        selectedConfigureAccessPointViewModel?.scDeviceId = apiDeviceInfo?.scId

        // The non-smart access point is applied once and then cleared, so only the first selection
        // in NOT_STARTED state receives it.
        if ((nonDorroDorPointToTransform != null) && (viewModel.state == ConfigureAccessPointState.NOT_STARTED)) {
            nonDorroDorPointToTransform?.installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS
            // Use this access point to transfer to a smart one
            viewModel.setAccessPoint(nonDorroDorPointToTransform)
            nonDorroDorPointToTransform = null
        }

        // Set an access id first unless the access point already has a valid one
        if (selectedConfigureAccessPointViewModel!!.bleAccessPoint.status == JWBleAccessPoint.AccessPointActivationStatus.S03_ACTIVE_WITH_ACCESS_ID_ERROR || selectedConfigureAccessPointViewModel?.accessPointUUID == null) {
            configureAccessId(selectedConfigureAccessPointViewModel?.accessPointUUID)
        } else {
            listener?.onAccessPointLoaded(selectedConfigureAccessPointViewModel!!)
        }
    }

    /**
     * A null QR code means a new access id is requested from the service. Otherwise the scanned
     * value is used as the access id.
     */
    fun configureAccessId(accessPointQrcode: String?) {
        if (accessPointQrcode != null) {
            selectedConfigureAccessPointViewModel?.bleAccessPoint?.setAccessId(accessPointQrcode)

            setAccessPointId()
        } else {
            JWServicesFactory.AccessAutomation.getAccessPointService().generateAccessId().handleCall({ response ->
                selectedConfigureAccessPointViewModel?.bleAccessPoint?.setAccessId(response.item.accessId)

                setAccessPointId()
            }) { error ->
                notifyError(label = getJWErrorMessageLabel(error), labelResId = R.string.install_error_generatingAccessId)
            }
        }
    }

    private fun getAccessPointInfo(accessIdx: Int) {
        negotiator?.run { this.negotiator?.sendRequestMessage(GetAccessPointInfoRequestMessage(accessIdx)) }
    }

    /**
     * Requires a selected access point view model, because both !! accesses throw without one.
     */
    private fun setAccessPointId() {
        negotiator?.run {
            this.negotiator?.sendRequestMessage(SetAccessPointIdRequestMessage(selectedConfigureAccessPointViewModel!!.accessPointIdx, selectedConfigureAccessPointViewModel!!.accessPointUUID))
        }
    }

    /**
     * Reports installed only when device info has been loaded from the API.
     */
    fun checkDeviceInstalled(completion: (Boolean) -> Unit) {
        completion(apiDeviceInfo != null)
    }
}
