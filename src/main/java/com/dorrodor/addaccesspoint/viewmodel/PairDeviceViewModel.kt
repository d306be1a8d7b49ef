/*
 * Pairs the signed-in user with an access-automation device scanned as a QR code, using either an
 * OTK code or a PSK code. The caller runs checkQR, then checkSerialNumber against the scanned BLE
 * device, then pair; each step fills fields that later steps read. Backend calls obtain the uuidm
 * and the device record, and then a BLE negotiator from NegotiatorsPool carries WHO_AM_I, ADD_ME
 * or ADD_ME_WITH_OTK, GET_ACCESS_POINTS and GET_DEVICE_SPECIAL_KEY. Each ACK in onResponseReceived
 * starts the next step. When the device has an online access point, the OTK path goes over MQTT
 * instead, and the result arrives on the web socket within a 10 second timeout. Outcomes reach the
 * UI only through Listener.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.os.Looper
import android.util.Base64
import androidx.databinding.BaseObservable
import com.google.gson.Gson
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddMeWithOTKMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.device.CheckTemporaryUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.GenerateUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPoinDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.MakeMeEndUserRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.model.CheckTemporaryUuidmDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeWithOTKRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAccessPointsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceSpecialKeyRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AddMeResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceSpecialKeyResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.utils.Utils
import com.obmebex.sdk.security.SCSDKSecurity
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.addaccesspoint.usecases.CleanupWhitelistAndSyncUseCase
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.business.model.accesspoint.QRKeyJson
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.UuidmStorage
import com.dorrodor.utils.handleCall
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import org.bouncycastle.util.encoders.Hex
import timber.log.Timber
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode as BleErrorCode

/**
 * Keeps the pairing state across asynchronous backend, BLE and web socket callbacks. It is its own
 * negotiator listener, so registering it with NegotiatorsPool sends the device's replies to
 * onResponseReceived and onDisconnected. A non-null accessPointToPair selects that access point's
 * device id in installer mode, and it lets an owner skip the role question after the special key
 * is read.
 */
class PairDeviceViewModel(
    private val userEmail: String?,
    private var accessPointToPair: AccessPoint?,
    deviceSerialNumberFromOtk: String?
) : BaseObservable(), JWAccessAutomationNegotiatorListener {

    /**
     * onError has two overloads, one taking a string resource id and one taking a throwable.
     * onAskUserRole comes after the device special key is read, and the answer must be passed back
     * through proceedPairWithPSK.
     */
    interface Listener {
        fun onError(labelResId: Int)
        fun onError(throwable: Throwable)
        fun onSucceeded()
        fun onAskUserRole(accessPointNames: List<String>, isOwner: Boolean)
    }

    /**
     * Receives the cloud result of an OTK pairing through an online access point. It is registered
     * only in addMeWithOTK, and it unregisters itself as soon as it handles a matching event.
     */
    private val webSocketListener = object : JWWebSocket.Listener() {
        override fun onAddedWithOTK(deviceId: String, uuidm: String?, success: Boolean) {
            super.onAddedWithOTK(deviceId, uuidm, success)
            // Events for another device id or another uuidm are ignored, and they leave the
            // timeout and the registration in place.
            if (deviceId != scDeviceId || uuidm != this@PairDeviceViewModel.uuidm) return
            // Cancels the pending 10 second timeout, so a success here cannot be followed by a
            // timeout error.
            timer?.cancel()
            timer = null
            JWWebSocket.unregisterListener(this)
            if (success) {
                // onAdded stores the uuidm and restarts the secure session before the whitelist
                // sync runs; no authorized devices are removed on this path.
                onAdded()
                startSync(shouldRemoveAuthorizedDevicesIfNecessary = false)
            } else {
                onError(R.string.pairDevice_error_pair)
            }
        }
    }

    /**
     * Must be set before pair on the PSK path: connect dereferences it with !!, and
     * checkUuidmForPsk sends its installationCode as the serial number.
     */
    var bluetoothDevice: JWAccessAutomationBleDevice? = null

    /**
     * Set to true by a successful loadDevice when a PSK serial number is known. When the
     * special-key request then fails, onError continues with a plain sync instead of reporting
     * that PSK pairing is unsupported.
     */
    var canJustRepairWithPSK = false

    /**
     * Comes from the GET_DEVICE_SPECIAL_KEY reply, and proceedPairWithPSK uses it as the key that
     * encrypts the pair request.
     */
    private var deviceSpecialKey: ByteArray? = null

    /**
     * Becomes true only in onSuccess.
     */
    var successfullyPaired = false
        private set

    /**
     * Reset to 0 by pair.
     */
    private var nextAccessPointToSync = 0
    /**
     * Comes from generateUuidm on the PSK path or from checkTemporaryUuidm on the OTK path. It is
     * sent in the add-me requests, set on the negotiator after an ACK, and saved by onAdded.
     */
    private var uuidm: String? = null
    /**
     * A non-null value means the OTK check has already succeeded, so checkUuidmForOtk answers
     * without calling the backend again. It is also sent with WHO_AM_I and with the MQTT message.
     */
    private var otkUuidm: String? = null
    /**
     * Set only on the PSK path and passed to loadPsk; the OTK path takes its key from
     * apiDeviceInfo.cryptoKey instead.
     */
    private var deviceCryptoKey: ByteArray? = null

    /**
     * Whichever of these two is non-null chooses the path. pair and the GET_ACCESS_POINTS step
     * test the OTK value first, while onConnected tests the PSK value first. checkQR sets only the
     * one that matches the scanned code.
     */
    private var deviceCryptedOtk: ByteArray? = null
    private var deviceCryptedPsk: ByteArray? = null

    /**
     * Set by disconnect so that the disconnection it causes is not reported as an error; connect
     * clears it again.
     */
    private var silentDisconnection = false

    /**
     * Non-null only while a web socket reply is awaited. The reply handler, the timeout itself and
     * an MQTT send failure each cancel it and set it back to null.
     */
    private var timer: Timer? = null

    /**
     * Set from a PSK QR code. checkSerialNumber prefers it to the OTK serial, it makes loadDevice
     * set canJustRepairWithPSK, and it is the serial number in the encrypted pair request.
     */
    var deviceSerialNumberFromPsk: String? = null
        private set

    /**
     * Starts from the constructor argument and is replaced when an OTK QR code is scanned.
     */
    var deviceSerialNumberFromOtk: String? = deviceSerialNumberFromOtk
        private set

    private val cleanupWhitelistAndSyncUseCase: CleanupWhitelistAndSyncUseCase
            = CleanupWhitelistAndSyncUseCase.getDefault()

    /**
     * Set just before onSuccess to the device's access points, or to an empty list if they could
     * not be loaded.
     */
    internal var accessPoints: List<AccessPoint>? = null

    /**
     * Set when NegotiatorsPool delivers an item and cleared in onDisconnected. Every BLE send goes
     * through ?., so while this is null the send does nothing.
     */
    private var negotiator: NegotiatorsPool.Item? = null

    /**
     * Assigned either in connect from the negotiator item or in proceedWithOtk from
     * SCSecKeysManager. It must be assigned before addMe, addMeWithOTK or onAdded run.
     */
    private lateinit var endToEndSecurityEngine: SCEndToEndSecurityEngine

    var listener: Listener? = null

    /**
     * Comes from the OTK QR code, or from accessPointToPair in installer mode, or from
     * generateUuidm on the PSK path. loadDevice and proceedPairWithPSK report an error without it,
     * and loadAccessPoints returns an empty list.
     */
    private var scDeviceId: String? = null
    /**
     * Filled by loadDevice from the device record. On PERMISSION_DENIED it holds only a serial
     * number, so onAdded's !! on publicKey needs the ADD_ME reply to supply one.
     */
    var apiDeviceInfo: Device? = null
        private set

    /**
     * The id of the first access point that the device record marks as online. When it is
     * non-null, the OTK pairing goes through the cloud and no BLE connection is opened.
     */
    private var scOnlineAccessPointId: String? = null

    /**
     * Registers this object with the pool for the current BLE device. A null item in the callback
     * is handled as a disconnection; otherwise the item and its security engine are kept, and the
     * pool later signals onConnected.
     */
    private fun connect() {
        silentDisconnection = false
        NegotiatorsPool.register(bluetoothDevice!!, null, this) {
            if (it == null) {
                onDisconnected()
            } else {
                negotiator = it
                endToEndSecurityEngine = it.endToEndSecurityEngine
            }
        }
    }

    /**
     * Called after the QR and serial checks; the OTK path runs if an OTK code was scanned, and
     * otherwise the PSK path starts by generating a uuidm.
     */
    fun pair() {
        nextAccessPointToSync = 0
        if (deviceCryptedOtk != null) {
            proceedWithOtk()
        } else {
            checkUuidmForPsk()
        }
    }

    /**
     * A PSK pairing sends ADD_ME at once; an OTK pairing first sends WHO_AM_I, and the ACK for it
     * triggers addMeWithOTK.
     */
    override fun onConnected() {
        if (deviceCryptedPsk != null) {
            addMe()
        } else {
            whoAmI()
        }
    }

    /**
     * The QR content is Base64 of ASCII JSON parsed into QRKeyJson. A PSK code proceeds at once
     * with true. An OTK code proceeds only after the backend check, with true only when no online
     * access point was found, meaning the BLE serial check is still needed. Any decoding or
     * parsing exception ends in the generic pairing error.
     */
    fun checkQR(
        qrCodeContent: String?,
        onProceed: (canProceedToSerialNumberCheck: Boolean) -> Unit,
        onError: (labelResId: Int, labelProperties: Map<String, String>?) -> Unit
    ) {
        try {
            val decodedString = Base64.decode(qrCodeContent, Base64.DEFAULT)
            val json = String(decodedString, Charset.forName("ASCII"))
            val key: QRKeyJson = Gson().fromJson(json, QRKeyJson::class.java)
            if (key.isOtk) {
                this.deviceCryptedOtk = key.cryptedData
                // In installer mode with a given access point, the device id comes from that
                // access point's device rather than from the QR code.
                scDeviceId = if (AvailableFeaturesChecker.isInstallerMode()
                    && accessPointToPair != null
                ) {
                    accessPointToPair?.device?.scId
                } else {
                    key.getDeviceId(false)
                }
                this.deviceSerialNumberFromOtk = key.deviceSerialNumber

                checkUuidmForOtk(onProceed, onError)
            } else {
                this.deviceSerialNumberFromPsk = key.deviceSerialNumber
                this.deviceCryptedPsk = key.cryptedData
                onProceed(true)
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            onError(R.string.pairDevice_error_pair, null)
        }
    }

    /**
     * Compares the expected serial number, taken from the PSK code first and then the OTK code,
     * with the BLE device's installationCode. For example, an expected "A1" against a device
     * reporting "B2" gives the mismatch error with serialNumber "A1". When no serial number is
     * known, it proceeds without checking.
     */
    fun checkSerialNumber(
        bluetoothDevice: JWBleDevice,
        onProceed: () -> Unit,
        onError: (labelResId: Int, labelProperties: Map<String, String>?) -> Unit
    ) {
        val serialNumberToCheck = deviceSerialNumberFromPsk ?: deviceSerialNumberFromOtk
        if (serialNumberToCheck != null) {
            if (serialNumberToCheck == bluetoothDevice.installationCode) {
                onProceed()
            } else {
                onError(R.string.pairDevice_error_pair_serialNumberMismatch, mapOf("serialNumber" to serialNumberToCheck))
            }
            return
        }
        onProceed()
    }

    private fun checkUuidmForOtk(
        onProceed: (canProceedToSerialNumberCheck: Boolean) -> Unit,
        onError: (labelResId: Int, labelProperties: Map<String, String>?) -> Unit
    ) {
        // A repeated call after a successful check reuses the stored result and makes no backend
        // call.
        if (otkUuidm != null) {
            onProceed(scOnlineAccessPointId == null)
            return
        }
        // The user's public key is loaded before the backend call; if loading fails, the flow ends
        // with the generic error.
        SCSecKeysManager.loadUserPublicKey {
            if (!it) {
                onError(R.string.pairDevice_error_pair, null)
                return@loadUserPublicKey
            }
            val observable = JWServicesFactory.AccessAutomation.deviceService.checkTemporaryUuidm(
                scDeviceId!!,
                CheckTemporaryUuidmRequest.Builder()
                    .mobileId(SCSecKeysManager.getMobileId())
                    .build()
            )

            observable.handleCall({ response ->
                otkUuidm = (response.item!! as CheckTemporaryUuidmDTO).temporaryUuidm
                uuidm = (response.item!! as CheckTemporaryUuidmDTO).uuidm
                loadDevice {
                    onProceed(scOnlineAccessPointId == null)
                }
        },{ throwable ->
                onError(R.string.pairDevice_error_pair, null)
            })
        }
    }

    /**
     * With an online access point, no BLE connection is made: the engine comes from
     * SCSecKeysManager and the request goes out over MQTT. Without one, connect starts the BLE
     * flow, which goes on through onConnected and whoAmI.
     */
    private fun proceedWithOtk() {
        if (scOnlineAccessPointId != null) {
            this.endToEndSecurityEngine = SCSecKeysManager.getEndToEndSecurityEngine()
            try {
                // Catches exceptions that addMeWithOTK throws directly; a failed loadOtk is
                // already reported inside that method.
                addMeWithOTK()
            } catch (exception: Exception) {
                onError(R.string.pair_error_bleOTKDecryptFailed)
            }
        } else {
            connect()
        }
    }

    /**
     * Asks the backend for a uuidm for this device's serial number, the user's email and the
     * mobile id. It stores the returned device id, crypto key and uuidm, then loads the device
     * record, and only after that connects over BLE.
     */
    private fun checkUuidmForPsk() {
        SCSecKeysManager.loadUserPublicKey {
            if (!it) {
                onError(R.string.pairDevice_error_pair)
                return@loadUserPublicKey
            }
            val request = GenerateUuidmRequest.Builder()
                .serialNumber(bluetoothDevice?.installationCode)
                .email(userEmail)
                .mobileId(SCSecKeysManager.getMobileId()).build()
            JWServicesFactory.AccessAutomation.deviceService.generateUuidm(request)
                .handleCall({ response ->
                    scDeviceId = response.item.deviceId
                    deviceCryptoKey = response.item.cryptoKey
                    uuidm = response.item.uuidm
                    loadDevice { connect() }
                }, { throwable -> onError(throwable) }
            )
        }
    }

    /**
     * Fetches the device record, fills apiDeviceInfo and scOnlineAccessPointId, and then runs
     * proceed. The local copy of scDeviceId allows the null check to smart-cast.
     */
    private fun loadDevice(proceed: () -> Unit) {
        val scDeviceId = scDeviceId
        if (scDeviceId == null) {
            onError(R.string.pairDevice_error_pair)
            return
        }
        JWServicesFactory.AccessAutomation.deviceService.getDevice(scDeviceId)
            .handleCall({ response ->
                apiDeviceInfo = response.item?.toDevice()
                // Becomes null when the device has no online access point, which keeps the OTK
                // pairing on BLE.
                scOnlineAccessPointId = response.item?.accessPointList?.firstOrNull { it.online }?.id
                if (deviceSerialNumberFromPsk != null) {
                    canJustRepairWithPSK = true
                }
                proceed()
            }, { throwable ->
                if ((throwable as? ResponseException)?.jwErrorCode == ErrorCode.PERMISSION_DENIED) {
                    // Without permission to read the device, go on with only its known serial number.
                    apiDeviceInfo = Device(serialNumber = deviceSerialNumberFromPsk ?: deviceSerialNumberFromOtk)
                    proceed()
                } else {
                    onError(throwable)
                }
            }
            )
    }

    /**
     * On success, it detaches this listener from the pool but keeps the BLE connection open, then
     * loads the device's access points and finishes; onSuccess detaches the listener a second
     * time.
     */
    private fun startSync(shouldRemoveAuthorizedDevicesIfNecessary: Boolean) {
        cleanupWhitelistAndSyncUseCase.execute(apiDeviceInfo?.scId, shouldRemoveAuthorizedDevicesIfNecessary) { result ->
            when (result) {
                is CleanupWhitelistAndSyncUseCase.PairSyncResult.Success -> {
                    NegotiatorsPool.unregister(bluetoothDevice, listener = this, closeConnection = false)
                    // The device's access points, which the success screen lists and Continue opens.
                    loadAccessPoints { accessPoints = it; onSuccess() }
                }
                is CleanupWhitelistAndSyncUseCase.PairSyncResult.MessageError -> {
                    onError(result.messageResId)
                }
                is CleanupWhitelistAndSyncUseCase.PairSyncResult.ThrowableError -> {
                    // A null throwable is replaced by an empty Throwable, so the listener always
                    // receives a value.
                    onError(result.throwable ?: Throwable())
                }
            }
        }
    }

    /**
     * Sends the temporary uuidm together with the build flag; the ACK is handled in the WHO_AM_I
     * branch of onResponseReceived.
     */
    private fun whoAmI() {
        val otkUuidm = otkUuidm
        negotiator?.negotiator?.whoAmI(otkUuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
    }

    /**
     * Decrypts the PSK from the QR code with the crypto key from generateUuidm, and reports a PSK
     * error and stops if that fails. The secure session is cleared before ADD_ME is sent, and the
     * ACK is handled in the ADD_ME branch.
     */
    private fun addMe() {
        try {
            endToEndSecurityEngine.loadPsk(
                deviceCryptedPsk!!,
                deviceCryptoKey
            )
        } catch (exception: Exception) {
            onError(R.string.pair_error_blePSKDecryptFailed)
            return
        }
        endToEndSecurityEngine.clearSecureSession()
        negotiator?.negotiator?.addMe(uuidm, deviceSerialNumberFromPsk)
    }

    /**
     * Loads the OTK with the device record's crypto key, then sends the add-me request over MQTT
     * when an online access point is known, and over BLE otherwise.
     */
    private fun addMeWithOTK() {
        try {
            endToEndSecurityEngine.loadOtk(
                deviceCryptedOtk!!,
                apiDeviceInfo!!.cryptoKey
            )
        } catch (exception: Exception) {
            onError(R.string.pair_error_bleOTKDecryptFailed)
            return
        }
        // An online access point is paired through the cloud; the result arrives on the web socket.
        scOnlineAccessPointId?.let { accessPointId ->
            JWWebSocket.registerListener(webSocketListener)
            // If no matching web socket event arrives within 10,000 ms, the task unregisters the
            // listener and reports the generic pairing error.
            val scannerTimer = Timer()
            scannerTimer.schedule(object : TimerTask() {
                override fun run() {
                    // Gives the timer's background thread its own Looper before the error callback
                    // runs on it.
                    Looper.prepare()
                    timer?.cancel()
                    timer = null
                    JWWebSocket.unregisterListener(webSocketListener)
                    onError(R.string.pairDevice_error_pair)
                }
            }, 10_000)
            timer = scannerTimer
            // The payload holds the uuidm, false, the user's public key as hex and the device
            // serial number, and it is secured by a plugin that wraps the engine. When handleCall
            // returns non-null, the method returns here; otherwise execution falls through to the
            // BLE request.
            if (JWServicesFactory.AccessAutomation.accessPointService
                .sendAccessPointMqttMessage(
                    accessPointId,
                    otkUuidm,
                    AddMeWithOTKMqttRequestPayload(
                        uuidm,
                        false,
                        Utils.bytesToHex(SCSecKeysManager.getUserPublicKey()),
                        apiDeviceInfo?.serialNumber
                    ),
                    MqttEndToEndSecurityPluginImpl(endToEndSecurityEngine)
                ).handleCall({ }, { throwable ->
                    timer?.cancel()
                    timer = null
                    JWWebSocket.unregisterListener(webSocketListener)
                        onError(throwable)
                    }) != null
                ) {
                return
            }
        }
        // The BLE request carries the raw public key bytes and the scanned device's
        // installationCode; its ACK is handled in the ADD_ME_WITH_OTK branch.
        negotiator?.negotiator?.sendRequestMessage(
            AddMeWithOTKRequestMessage(
                uuidm,
                SCSecKeysManager.getUserPublicKey(),
                bluetoothDevice?.installationCode
            )
        )
    }

    private fun syncUserWithNextAccessPoint() {
        if (nextAccessPointToSync == accessPoints!!.size) {
            onSuccess()
        } else {
            syncUserWithAccessPoint(accessPoints!![nextAccessPointToSync++])
        }
    }

    private fun syncUserWithAccessPoint(accessPoint: AccessPoint) {
        val publicKey = PublicKeyRequest.Builder().userId(SCSecKeysManager.getUserId())
            .mobileId(SCSecKeysManager.getMobileId())
            .mobileName(SCSecKeysManager.mobileName)
            .key(SCSecKeysManager.getUserPublicKey()).build()
        JWServicesFactory.AccessAutomation.accessPointService.addAccessPointWhitelistItem(
            accessPoint.scId!!, publicKey
        ).handleCall({
            val myWhitelistedUser = accessPoint.myWhitelistedUser
            val role = when {
                myWhitelistedUser != null && myWhitelistedUser.isInstallerAdmin() -> UserDTO.Role.installerAdmin
                myWhitelistedUser != null && myWhitelistedUser.isInstaller() -> UserDTO.Role.installer
                else -> UserDTO.Role.userSa
            }
            JWServicesFactory.AccessAutomation.accessPointService.syncUserForAccessPoint(
                accessPoint.scId!!, SCSecKeysManager.getUserId(), role
            ).handleCall({ response ->
                AccessPointStatusSynchronizer.updateWhitelist(accessPoint) { _, _, _ ->
                    val whitelistItems: List<JWBLEWhitelistItem> =
                        (response.item as SynchUserForAccessPoinDTO).uuidmAndPublicKeys?.filter { uuidmAndPublicKey -> uuidmAndPublicKey.publicKey != null }
                            ?.map { uuidmAndPublicKey ->
                                JWBLEWhitelistItem(uuidmAndPublicKey.uuidm, uuidmAndPublicKey.publicKey,
                                    JWBLEWhitelistItem.KeyType.PUBLIC_KEY)
                            } ?: emptyList()
                    WhitelistItemsUpdater(
                        accessPoint,
                        whitelistToUpdate = whitelistItems
                    ) { success ->
                        if (success) {
                            syncUserWithNextAccessPoint()
                        } else {
                            onError(R.string.pairDevice_error_pair)
                        }
                    }.update()
                }
            }, { throwable -> onError(throwable) })
        }, { throwable -> onError(throwable) }
        )
    }

    /**
     * Sent after an add-me ACK; the reply is handled in the GET_ACCESS_POINTS branch.
     */
    private fun requestBLEAccessPoints() {
        negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
    }

    /**
     * Called with the user's role choice, or directly for an owner. It builds JSON holding
     * serialNumber and userType, encrypts its UTF-8 bytes with the device special key, and sends
     * them as hex to makeMeEndUser. On success it reloads the device and then syncs without
     * removing authorized devices.
     */
    fun proceedPairWithPSK(asUserManager: Boolean) {
        val scDeviceId = scDeviceId
        if (scDeviceId == null) {
            onError(R.string.pairDevice_error_pair)
            return
        }
        val pairRequestJson = Gson().toJson(
            mapOf("serialNumber" to deviceSerialNumberFromPsk,
                "userType" to if (asUserManager) PairRequest.UserType.MANAGER_USER else PairRequest.UserType.STANDARD_USER)
        )
        val encryptedDataAsHex = Hex.toHexString(SCSDKSecurity.getInstance().symmetricEncryptionEngine
            .encrypt(pairRequestJson.toByteArray(Charset.forName("UTF-8")), deviceSpecialKey, true))
        JWServicesFactory.AccessAutomation.deviceService.makeMeEndUser(scDeviceId, MakeMeEndUserRequest(encryptedDataAsHex))
            .handleCall({ loadDevice { startSync(shouldRemoveAuthorizedDevicesIfNecessary = false) } }, { onError(it) })
    }

    /**
     * Never reports a failure to its caller: a missing device id and a failed request both
     * complete with an empty list.
     */
    private fun loadAccessPoints(completion: (List<AccessPoint>) -> Unit) {
        val scDeviceId = scDeviceId
        if (scDeviceId == null) {
            completion(emptyList())
            return
        }
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoints(deviceId = scDeviceId)
            .handleCall({ response ->
                completion(response.page.items.map { (it as AccessPointCommonDTO).toAccessPoint() })
            }, {
                completion(emptyList())
            })
    }

    /**
     * Saves the uuidm with the device's public key under this device, then restarts the secure
     * session with that key. apiDeviceInfo and its publicKey must both be non-null here.
     */
    private fun onAdded() {
        UuidmStorage.save(apiDeviceInfo!!, DeviceUuidmAndPuKey(apiDeviceInfo!!.publicKey!!, uuidm))

        endToEndSecurityEngine.clearSecureSession()
        endToEndSecurityEngine.initSecureSession(apiDeviceInfo!!.publicKey)
    }

    /**
     * Marks the pairing as done, releases the pool listener without closing the connection, and
     * notifies the UI.
     */
    private fun onSuccess() {
        successfullyPaired = true
        NegotiatorsPool.unregister(bluetoothDevice, listener = this, closeConnection = false)
        listener?.onSucceeded()
    }

    /**
     * A failed GET_DEVICE_SPECIAL_KEY still finishes with a sync when canJustRepairWithPSK is set,
     * and otherwise reports that PSK pairing is unsupported. Any other failed code gives the
     * generic error.
     */
    private fun onError(code: Message.Code?,
                          errorCode: BleErrorCode) {
        if (code == Message.Code.GET_DEVICE_SPECIAL_KEY) {
            if (canJustRepairWithPSK) {
                startSync(shouldRemoveAuthorizedDevicesIfNecessary = false)
            } else {
                onError(R.string.pairDevice_error_pair_pairUserWithPSKNotSupported)
            }
        } else {
            onError(R.string.pairDevice_error_pair)
        }
    }

    /**
     * Only the message code affects which error is reported.
     */
    override fun onRequestFailed(
        message: RequestMessage<*>?,
        errorCode: BleErrorCode?
    ) {
        onError(message?.code, BleErrorCode.FAILURE)
    }

    /**
     * Each ACK moves the pairing one step forward, and a missing result or a non-ACK result ends
     * in onError with the message code. Example OTK chain: WHO_AM_I ACK, then ADD_ME_WITH_OTK,
     * whose ACK leads to GET_ACCESS_POINTS, then checkAccessIds, then the sync.
     */
    override fun onResponseReceived(message: ResponseMessage) {
        val result = message.payload?.result
        if (result == null) {
            onError(
                message.code,
                BleErrorCode.FAILURE
            )
            return
        }
        if (result == ResponsePayload.Result.ACK) {
            when (message.code) {
                // ACKs for whitelist changes need no further step here.
                Message.Code.REMOVE_WHITELIST_ITEM, Message.Code.ADD_WHITELIST_ITEM -> { }
                Message.Code.ADD_ME -> {
                    negotiator?.negotiator?.setUuidm(uuidm)
                    // The public key from the ADD_ME reply is stored before onAdded, which needs
                    // it to be non-null; a payload of any other type leaves it null.
                    apiDeviceInfo?.publicKey = (message.payload as? AddMeResponsePayload)?.publicKey
                    onAdded()
                    requestBLEAccessPoints()
                }
                Message.Code.ADD_ME_WITH_OTK -> {
                    negotiator?.negotiator?.setUuidm(uuidm)
                    onAdded()
                    requestBLEAccessPoints()
                }
                Message.Code.WHO_AM_I -> {
                    addMeWithOTK()
                }
                Message.Code.GET_ACCESS_POINTS -> {
                    val accessPoints = (message.payload as GetAccessPointsResponsePayload).accessPoints
                    // Access points without an accessId are dropped before the ids are checked
                    // with the backend.
                    val accessIds = accessPoints.mapNotNull { it.accessId }
                    val serialNumber = bluetoothDevice?.installationCode
                    if (serialNumber == null) {
                        onError(R.string.pairDevice_error_pair)
                        return
                    }
                    // An OTK pairing syncs without removals. A PSK pairing syncs with removals in
                    // installer mode, or when the device record says hasSpecialKey is false.
                    // Otherwise it reads the special key, so a null hasSpecialKey leads to the key
                    // request.
                    val proceedPair = {
                        if (deviceCryptedOtk != null) {
                            startSync(shouldRemoveAuthorizedDevicesIfNecessary = false)
                        } else if (deviceCryptedPsk != null) {
                            if (AvailableFeaturesChecker.isInstallerMode() || apiDeviceInfo?.hasSpecialKey == false) {
                                startSync(shouldRemoveAuthorizedDevicesIfNecessary = true)
                            } else {
                                negotiator?.negotiator?.sendRequestMessage(GetDeviceSpecialKeyRequestMessage())
                            }
                        } else onError(R.string.pairDevice_error_pair)
                    }
                    // Unless the backend returns true for every id (false or null both count as
                    // no), the UI is told that the device must be replaced and the flow stops.
                    JWServicesFactory.AccessAutomation.deviceService.checkAccessIds(serialNumber, accessIds).handleCall({ response ->
                        if (response.item.areAllAccessIdsOfMyDevice != true) {
                            listener?.onError(R.string.pairDevice_replaceNeeded)
                        } else {
                            proceedPair()
                        }
                    }, {
                        onError(R.string.pairDevice_error_pair)
                    })
                }
                Message.Code.GET_DEVICE_SPECIAL_KEY -> {
                    // An owner of accessPointToPair pairs as manager at once. Otherwise the UI is
                    // asked for a role, and isOwner is true only for a non-empty list where the
                    // user manages every access point; two access points with one managed give
                    // false.
                    deviceSpecialKey = (message.payload as GetDeviceSpecialKeyResponsePayload).specialKey
                    val assignedAccessPointToPair = accessPointToPair
                    if (assignedAccessPointToPair != null && assignedAccessPointToPair.iAmTheOwner()) {
                        proceedPairWithPSK(asUserManager = true)
                    } else {
                        loadAccessPoints { accessPoints ->
                            val allAccessPointNames = accessPoints.mapNotNull { it.name }
                            val isOwnerOfAllAccessPoints = accessPoints.isNotEmpty() && accessPoints.all { it.iAmTheManager() }
                            listener?.onAskUserRole(allAccessPointNames, isOwnerOfAllAccessPoints)
                        }
                    }
                }
                else -> onError(message.code, BleErrorCode.FAILURE)
            }
        } else {
            onError(message.code, BleErrorCode.FAILURE)
        }
    }

    override fun onAsyncResponseReceived(message: ResponseMessage?) { }

    override fun onPushReceived(message: ResponseMessage?) { }

    /**
     * Clears the negotiator so later sends do nothing, and reports an error unless disconnect
     * requested this disconnection.
     */
    override fun onDisconnected() {
        negotiator = null
        if (!silentDisconnection) {
            onError(R.string.pairDevice_error_pair)
        }
    }

    /**
     * Forwards the error to the UI listener and does nothing when no listener is set.
     */
    private fun onError(labelResId: Int) {
        listener?.onError(labelResId)
    }

    /**
     * Forwards the throwable to the UI listener and does nothing when no listener is set.
     */
    private fun onError(throwable: Throwable) {
        listener?.onError(throwable)
    }

    /**
     * Marks the disconnection as requested before unregistering, so that onDisconnected reports no
     * error, and closes the BLE connection.
     */
    fun disconnect() {
        silentDisconnection = true
        NegotiatorsPool.unregister(bluetoothDevice, listener = this, closeConnection = true)
    }

}
