/*
 * Pairs a pending access point with the current user using a one-time key read from a QR code.
 * checkQR decodes the key, gets the user's permanent and temporary uuidms from the backend, then
 * loads the device record; pair must come after it, since addMeWithOTK needs cryptedOtk and
 * apiDeviceInfo. When scOnlineAccessPointId is set, the add-me request goes through the backend
 * over MQTT and the answer arrives on the web socket within a 10 second timeout; otherwise a BLE
 * negotiator is connected, and whoAmI, addMeWithOTK and onAdded are chained by the ACKs handled in
 * onResponseReceived. onAdded finalizes the pairing on the backend, may save the site, syncs the
 * whitelist and reports through listener, which also receives every failure as a string resource
 * id.
 */
package com.dorrodor.installer.pendingaccesspoints.viewmodel

import android.os.Looper
import android.util.Base64
import androidx.databinding.BaseObservable
import com.google.gson.Gson
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointHandlePairInstallerRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddMeWithOTKMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.device.GenerateUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeWithOTKRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.utils.Utils
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.business.model.accesspoint.QRKeyJson
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.database.DataBase
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.dorrodor.utils.UuidmStorage
import com.dorrodor.utils.handleCall
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask

/**
 * accessPoint may have its scId and device scId replaced during checkQR and is swapped for the
 * backend's copy in saveSite; onlyFinalizingPairPending picks the uuidm source in checkUuidmForOtk
 * and whether saveSite runs in onAdded.
 */
class PairPendingAccessPointViewModel(
    var accessPoint: AccessPoint,
    private val selectSite: Site? = null,
    var onlyFinalizingPairPending: Boolean = false
) : BaseObservable(), JWAccessAutomationNegotiatorListener {

    /**
     * Receives onSucceeded from onSuccess and a string resource id from every failure branch;
     * nothing is reported while it is null.
     */
    var listener: Listener? = null

    /**
     * Permanent uuidm of this user on the device: sent in the add-me requests, matched against web
     * socket events, set on the negotiator and saved with the device public key in onAdded.
     */
    private var uuidm: String? = null

    /**
     * Temporary uuidm tied to the one-time key, used as the identity in whoAmI and as the sender
     * of the MQTT add-me message.
     */
    private var otkUuidm: String? = null

    /**
     * Set by the connect callback and cleared in onDisconnected; the safe calls on it do nothing
     * while it is null.
     */
    private var negotiator: NegotiatorsPool.Item? = null

    var bluetoothDevice: JWAccessAutomationBleDevice? = null
    /**
     * Assigned either from the pool item in connect or from SCSecKeysManager in proceedWithOtk;
     * reading it before either assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var endToEndSecurityEngine: SCEndToEndSecurityEngine
    /**
     * Filled by loadDevice; its cryptoKey decrypts the one-time key and its publicKey starts the
     * secure session and is stored with uuidm.
     */
    private var apiDeviceInfo: Device? = null
    private var scOnlineAccessPointId: String? = null
    /**
     * Timeout for the MQTT add-me; whichever of the web socket reply, the request failure or the
     * timeout comes first cancels it and removes the web socket listener.
     */
    private var timer: Timer? = null

    /**
     * Encrypted one-time key from the QR code; addMeWithOTK decrypts it and fails if it is still
     * null.
     */
    private var cryptedOtk: ByteArray? = null

    /**
     * Events for other devices or other uuidms are ignored; a matching event ends the wait, so the
     * listener unregisters itself and at most one outcome is reported per registration.
     */
    private val webSocketListener = object : JWWebSocket.Listener() {
        override fun onAddedWithOTK(deviceId: String, uuid: String?, success: Boolean) {
            super.onAddedWithOTK(deviceId, uuid, success)
            if (deviceId == apiDeviceInfo?.scId && uuid == this@PairPendingAccessPointViewModel.uuidm) {
                timer?.cancel()
                timer = null
                JWWebSocket.unregisterListener(this)
                if (success) {
                    onAdded()
                } else {
                    onError(R.string.pairDevice_error_pair)
                }
            }
        }
    }

    interface Listener {
        fun onSucceeded()
        fun onFailed(labelResId: Int)
    }

    /**
     * Set by disconnect so that the onDisconnected that follows is not reported as a failure;
     * connect clears it for a new attempt.
     */
    private var silentDisconnection: Boolean = false

    /**
     * The pool answers through the callback: a null item means no negotiator could be had and is
     * handled like a disconnection, while a real item supplies the negotiator and its security
     * engine. whoAmI then starts from onConnected.
     */
    private fun connect() {
        silentDisconnection = false
        NegotiatorsPool.register(
            bluetoothDevice!!,
            null,
            this
        ) {
            if (it == null) {
                onDisconnected()
            } else {
                negotiator = it
                endToEndSecurityEngine = it.endToEndSecurityEngine
            }
        }
    }

    /**
     * Relies on checkQR having succeeded, since both the MQTT and BLE paths end in addMeWithOTK.
     */
    fun pair() {
        proceedWithOtk()
    }

    override fun onConnected() {
        whoAmI()
    }

    /**
     * The QR content is Base64 of ASCII JSON for a QRKeyJson. Only one-time keys whose serial
     * number matches this access point's device go on; a serial mismatch reports wrongOTK, and
     * null content, bad Base64 or JSON and non-OTK keys all reach the catch and report the generic
     * pairing error.
     */
    fun checkQR(qrCodeContent: String?, onProceed: () -> Unit, onError: (Int) -> Unit) {
        try {
            if (qrCodeContent == null) {
                throw IllegalArgumentException()
            }

            val jsonString = String(Base64.decode(qrCodeContent, Base64.DEFAULT), Charset.forName("ASCII"))
            val keyJson = Gson().fromJson(jsonString, QRKeyJson::class.java)

            if (keyJson.isOtk) {
                if (keyJson.deviceSerialNumber != accessPoint.device?.serialNumber) {
                    onError(R.string.pairPendingAccessPoint_error_wrongOTK)
                    return
                }
                cryptedOtk = keyJson.cryptedData
                checkUuidmForOtk(onProceed, onError)
                return
            }
            // Non-OTK keys are sent to the catch below so they share the generic error.
            throw IllegalArgumentException()
        } catch (ex: Exception) {
            onError(R.string.pairPendingAccessPoint_error_pair)
        }
    }

    /**
     * Gets both uuidms, then loads the device record with proceedAfterHandle before calling
     * onProceed; each failing backend step reports the generic pairing error.
     */
    private fun checkUuidmForOtk(onProceed: () -> Unit, onError: (Int) -> Unit) {
        // Once both uuidms are loaded they are cached, so a later scan skips the backend calls and
        // reuses them; the device info is loaded again if the first scan did not get it.
        if (otkUuidm != null && uuidm != null) {
            if (apiDeviceInfo != null) onProceed() else proceedAfterHandle(onProceed)
        } else {
            // The user public key must load first; addMeWithOTK later reads it from
            // SCSecKeysManager.
            SCSecKeysManager.loadUserPublicKey { success ->
                if (!success) {
                    onError(R.string.pairPendingAccessPoint_error_pair)
                    return@loadUserPublicKey
                }

                if (onlyFinalizingPairPending) {
                    // When only finalizing, two generateUuidm calls run one after the other: the
                    // first, with an empty mobile id, gives the temporary uuidm, and the second,
                    // with this phone's mobile id, gives the permanent one.
                    val generateOtkUuidmRequest = JWServicesFactory.AccessAutomation.deviceService.generateUuidm(GenerateUuidmRequest.Builder()
                        .serialNumber(accessPoint.device?.serialNumber)
                        .email(Settings.get(SCApplication.getStaticInstance().applicationContext).user?.email)
                        .mobileId("")
                        .build())
                    handleCall(generateOtkUuidmRequest, { generateUuidmResponse ->
                        otkUuidm = generateUuidmResponse.item.uuidm

                        val generateUuidmRequest = JWServicesFactory.AccessAutomation.deviceService.generateUuidm(GenerateUuidmRequest.Builder()
                            .serialNumber(accessPoint.device?.serialNumber)
                            .email(Settings.get(SCApplication.getStaticInstance().applicationContext).user?.email)
                            .mobileId(SCSecKeysManager.getMobileId())
                            .build())

                        handleCall(generateUuidmRequest, {
                            uuidm = it.item.uuidm
                            proceedAfterHandle(onProceed)
                        }, {
                            onError(R.string.pairPendingAccessPoint_error_pair)
                        })
                    }, {
                        onError(R.string.pairPendingAccessPoint_error_pair)
                    })
                } else {
                    // This call returns both uuidms at once. If the backend moved the pairing to a
                    // new access point id, the local row is deleted under the old id and both ids
                    // are replaced in memory; saveSite later writes the row again under the new
                    // id.
                    val handlePairInstallerRequest = AccessPointHandlePairInstallerRequest(SCSecKeysManager.getMobileId(), true)
                    handleCall(JWServicesFactory.AccessAutomation.accessPointService.handlePairInstallerOnSiteForAccessPoint(accessPoint.scId!!, handlePairInstallerRequest), { response ->
                        otkUuidm = response.item.temporaryUuidm
                        uuidm = response.item.uuidm
                        val newAccessPointId = response.item.newAccessPointId
                        val newDeviceId = response.item.newDeviceId

                        if(newAccessPointId != null && newAccessPointId != accessPoint.scId) {
                            DataBase.accessPointDao.delete(accessPoint.toDBAccessPoint())
                            accessPoint.scId = newAccessPointId
                            accessPoint.device?.scId = newDeviceId
                        }
                        proceedAfterHandle(onProceed)
                    }, {
                        onError(R.string.pairPendingAccessPoint_error_pair)
                    })
                }
            }
        }
    }

    fun proceedAfterHandle(onProceed: () -> Unit) {
        loadDevice {
            onProceed()
        }
    }

    /**
     * The MQTT path needs no BLE connection and takes its engine from SCSecKeysManager; otherwise
     * connect starts the BLE chain.
     */
    private fun proceedWithOtk() {
        if (scOnlineAccessPointId != null) {
            endToEndSecurityEngine = SCSecKeysManager.endToEndSecurityEngine
            try {
                addMeWithOTK()
            } catch (e: Exception) {
                onError(R.string.pair_error_bleOTKDecryptFailed)
            }
        } else {
            connect()
        }
    }

    /**
     * A null selectSite sends a null site id. The backend's answer replaces accessPoint and is
     * written to the database before proceed runs.
     */
    private fun saveSite(proceed: () -> Unit) {
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.updateAccessPointSite(accessPoint.scId!!, selectSite?.scId), {
            accessPoint = it.item.toAccessPointDetails()
            DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
            proceed()
        }, {
            onError(R.string.pairPendingAccessPoint_error_pair)
        })
    }

    /**
     * Needs the device's backend id. If the response item is null, apiDeviceInfo becomes null but
     * proceed still runs, and addMeWithOTK then reports an OTK decrypt failure.
     */
    private fun loadDevice(proceed: () -> Unit) {
        if(accessPoint.device == null || accessPoint.device?.scId == null) {
            onError(R.string.pairPendingAccessPoint_error_pair)
            return
        }

        handleCall(JWServicesFactory.AccessAutomation.deviceService.getDevice(accessPoint.device?.scId!!), { deviceDTO ->
            apiDeviceInfo = deviceDTO.item?.toDevice()
            proceed()
        }, {
            onError(R.string.pairPendingAccessPoint_error_pair)
        })
    }


    /**
     * Identifies with the temporary uuidm; an ACK for WHO_AM_I makes onResponseReceived call
     * addMeWithOTK.
     */
    private fun whoAmI() {
        negotiator?.negotiator?.whoAmI(otkUuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
    }

    /**
     * The one-time key is decrypted with the device's crypto key before anything is sent; a
     * missing key, device record or decryption failure all report bleOTKDecryptFailed.
     */
    private fun addMeWithOTK() {
        try {
            endToEndSecurityEngine.loadOtk(cryptedOtk!!, apiDeviceInfo!!.cryptoKey)
        } catch (e: Exception) {
            onError(R.string.pair_error_bleOTKDecryptFailed)
            return
        }
        if (scOnlineAccessPointId != null) {
            JWWebSocket.registerListener(webSocketListener)
            // Gives up after 10000 ms. Looper.prepare is called because the TimerTask runs on the
            // Timer's own thread, which has no Looper.
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        Looper.prepare()
                        timer?.cancel()
                        timer = null
                        JWWebSocket.unregisterListener(webSocketListener)
                        onError(R.string.pairDevice_error_pair)
                    }
                }, 10000)
            }

            // The success callback is empty because the result arrives through webSocketListener;
            // only a failed request ends the wait here.
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.sendAccessPointMqttMessage(
                scOnlineAccessPointId!!,
                otkUuidm,
                AddMeWithOTKMqttRequestPayload(
                    uuidm,
                    false,
                    Utils.bytesToHex(SCSecKeysManager.getUserPublicKey()),
                    apiDeviceInfo?.serialNumber
                ), MqttEndToEndSecurityPluginImpl(endToEndSecurityEngine)
            ), {

            }, {
                timer?.cancel()
                timer = null
                JWWebSocket.unregisterListener(webSocketListener)
                onError(R.string.pairDevice_error_pair)
            })
        } else {
            // Over BLE, the ACK for ADD_ME_WITH_OTK arrives in onResponseReceived, which then
            // calls onAdded.
            negotiator?.negotiator?.sendRequestMessage(
                AddMeWithOTKRequestMessage(
                    uuidm,
                    SCSecKeysManager.getUserPublicKey(),
                    bluetoothDevice?.installationCode
                )
            )
        }
    }

    /**
     * Gets the whitelist entries for this access point from the backend, drops entries without a
     * public key, refreshes the whitelist status and writes the entries with
     * WhitelistItemsUpdater, whose completion calls onSuccess.
     */
    private fun syncWithAccessPoint() {
        val scId = accessPoint.scId
        if(scId == null) {
            onError(R.string.pairPendingAccessPoint_error_pair)
            return
        }

        var successCallback: (List<UuidmAndPublicKeyDTO>) -> Unit = { uuidmAndPublicKeys ->
            AccessPointStatusSynchronizer.updateWhitelist(accessPoint) { _, _, _ ->

                WhitelistItemsUpdater(
                    accessPoint,
                    uuidmAndPublicKeys
                    .filter { it.publicKey != null }
                    .map { JWBLEWhitelistItem(it.uuidm, it.publicKey, JWBLEWhitelistItem.KeyType.PUBLIC_KEY) }
                    .toMutableList(),
                    false,
                    false,
                    false,
                    false,
                    { onSuccess() }
                ).update()
            }
        }

        val user = Settings.get(SCApplication.getStaticInstance().applicationContext).user
        val userRole = user?.getCurrentRole()
        // An organization role syncs the organization list; an installer admin uses it as is, and
        // any other role adds its own installer list. Example: organization [A, B] plus installer
        // [B, C] gives [A, B, B, C], as the lists are joined without removing repeats.
        if(user != null && userRole != null && userRole.isOrganization()) { //is organization
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.syncOrganizationForAccessPoint(scId, userRole.organizationId ?: ""), { syncOrganization ->

                val currentRole = user.getCurrentRole()
                if (currentRole != null && currentRole.isInstallerAdmin()) { //role is installer admin -> use sync organization w/o filter response
                    successCallback(syncOrganization.item.uuidmAndPublicKeys ?: listOf())
                } else { //role isn't installer admin -> sync user with installer role and merge response with organization one
                    handleCall(
                        JWServicesFactory.AccessAutomation.accessPointService.syncUserForAccessPoint(
                            scId,
                            SCSecKeysManager.getUserId(),
                            UserDTO.Role.installer
                        ), { syncInstaller ->
                            successCallback((syncOrganization.item.uuidmAndPublicKeys
                                ?: listOf()) + (syncInstaller.item.uuidmAndPublicKeys ?: listOf()))
                        }, {
                            onError(R.string.pairPendingAccessPoint_error_pair)
                        }
                    )
                }
            }, {
                onError(R.string.pairPendingAccessPoint_error_pair)
            })
        } else {
            // Without an organization role, installer admins sync as installerAdmin and everyone
            // else as installer.
            val role = if (user != null && userRole != null && userRole.isInstallerAdmin()) UserDTO.Role.installerAdmin else UserDTO.Role.installer  //sync with backend to get current whitelist
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.syncUserForAccessPoint(scId, SCSecKeysManager.getUserId(), role), { response ->
                successCallback(response.item.uuidmAndPublicKeys ?: listOf())
            }, {
                onError(R.string.pairPendingAccessPoint_error_pair)
            })
        }
    }

    /**
     * Tells the backend that this mobile id finished pairing; proceed runs only if the call
     * succeeds.
     */
    private fun notifySuccessToBackend(proceed: () -> Unit) {
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.finalizePairInstaller(accessPoint.scId!!, SCSecKeysManager.getMobileId()), {
            proceed()
        }, {
            onError(R.string.pairPendingAccessPoint_error_pair)
        })
    }

    /**
     * The uuidm and device public key are stored and the secure session is started before the
     * backend is told. The site is saved only outside the finalize-only mode. The flag is cleared
     * right after the next step starts, so a later run on this instance takes the
     * handle-pair-installer path and saves the site.
     */
    private fun onAdded() {
        UuidmStorage.save(apiDeviceInfo!!, DeviceUuidmAndPuKey(apiDeviceInfo!!.publicKey!!, uuidm))
        endToEndSecurityEngine.initSecureSession(apiDeviceInfo!!.publicKey)
        notifySuccessToBackend {

            if (!onlyFinalizingPairPending) {
                saveSite{
                    syncWithAccessPoint()
                }
            } else {
                syncWithAccessPoint()
            }

            onlyFinalizingPairPending = false
        }
    }

    /**
     * Releases the BLE registration without the disconnect flag used in disconnect, then reports
     * success.
     */
    private fun onSuccess() {
        NegotiatorsPool.unregister(bluetoothDevice, this, false)
        listener?.onSucceeded()
    }

    private fun onError(labelResId: Int) {
        listener?.onFailed(labelResId)
    }

    /**
     * Marks the coming disconnection as expected, so onDisconnected reports no error.
     */
    fun disconnect() {
        silentDisconnection = true
        NegotiatorsPool.unregister(bluetoothDevice, this, true)
    }

    override fun onAsyncResponseReceived(message: ResponseMessage?) = Unit
    override fun onPushReceived(message: ResponseMessage?) = Unit

    /**
     * Every failed negotiator request ends in the generic pairing error.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        onError(message?.code, ErrorCode.FAILURE)
    }

    /**
     * Maps any message code and error code to the same generic pairing error.
     */
    private fun onError(code: Message.Code?, errorCode: ErrorCode?) {
        onError(R.string.pairPendingAccessPoint_error_pair)
    }

    /**
     * A missing result and any non-ACK result are failures. ACKs chain the BLE steps: WHO_AM_I
     * leads to addMeWithOTK, ADD_ME or ADD_ME_WITH_OTK lead to onAdded, ADD_WHITELIST_ITEM is
     * ignored, and any other code is a failure.
     */
    override fun onResponseReceived(message: ResponseMessage) {
        if (message.payload?.result == null) {
            onError(message.code, ErrorCode.FAILURE);
            return
        }

        if (message.payload?.result == ResponsePayload.Result.ACK) {
            when (message.code) {
                Message.Code.WHO_AM_I -> addMeWithOTK()
                Message.Code.ADD_ME, Message.Code.ADD_ME_WITH_OTK -> {
                    // From here on the negotiator uses the permanent uuidm instead of the
                    // temporary one.
                    negotiator?.negotiator?.setUuidm(uuidm)
                    onAdded()
                }
                Message.Code.ADD_WHITELIST_ITEM -> Unit
                else -> onError(message.code, ErrorCode.FAILURE)
            }
        } else {
            onError(message.code, ErrorCode.FAILURE)
        }
    }

    /**
     * The negotiator is dropped in every case, but a failure is reported only when the
     * disconnection did not come from disconnect.
     */
    override fun onDisconnected() {
        negotiator = null
        if (!silentDisconnection) {
            onError(R.string.pairPendingAccessPoint_error_pair)
        }
    }
}
