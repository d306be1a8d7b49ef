/*
 * Pushes a list of whitelist items to one access point, adding or removing them one at a time,
 * either through a Bluetooth negotiator or as MQTT messages sent through the cloud access point
 * service. update() picks the channel, updateNext() walks the list by an index, and each confirmed
 * item fires onExecuted before the next one is sent. Any failure, a disconnect or the end of the
 * list reaches onCompletion, which releases the negotiator, the socket listener and the timer
 * before reporting the result. The companion helpers chain two updaters, removals before
 * additions, and can mirror each confirmed step into the cloud database.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddWhitelistItemMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.RemoveWhitelistItemeMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmsToRemoveAndAddDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddWhitelistItemRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.RemoveWhitelistItemRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.utils.Utils
import com.dorrodor.BuildConfig
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.canBeConnected
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.handleCall
import java.util.Timer
import java.util.TimerTask

/**
 * One instance handles one pass over whitelistToUpdate: onCompletion cancels its java.util.Timer,
 * and a cancelled Timer rejects any later schedule call with IllegalStateException.
 */
class WhitelistItemsUpdater(
    val accessPoint: AccessPoint,
    private val whitelistToUpdate: List<JWBLEWhitelistItem>,
    private val awaitSseResponse: Boolean = false,
    private val remove: Boolean = false,
    private val forceCloud: Boolean = false,
    private val forceDisconnectionOnCompletion: Boolean = false,
    private val completion: (Boolean) -> Unit
) : JWAccessAutomationNegotiatorListener {

    companion object {
        /**
         * In seconds; it is multiplied by 1000 when scheduled, so each MQTT add waits 10,000 ms
         * when awaitSseResponse is set.
         */
        const val sseResponseTimeout = 10L

        fun resetDeviceWhitelist(
            accessPoint: AccessPoint,
            enduserId: String?,
            installerId: String?,
            onSuccess: (Array<UuidmsToRemoveAndAddDTO.UuidmAndPublicKeyToAdd>, Array<UuidmsToRemoveAndAddDTO.UuidmAndPublicKeyToRemove>) -> Unit,
            onError: (Throwable) -> Unit
        ) {
            // A null array in the response becomes an empty array, so onSuccess always receives
            // two non-null arrays.
            with(JWServicesFactory.AccessAutomation.deviceService) {
                resetDeviceWhitelist(accessPoint.device?.scId, enduserId, installerId).handleCall(
                    onSuccess = {
                        onSuccess(
                            it.item.uuidmAndPublicKeysToAdd ?: emptyArray(),
                            it.item.uuidmToRemove ?: emptyArray()
                        )
                    },
                    onError = onError
                )
            }
        }

        fun cleanDeviceWhitelist(
            accessPoint: AccessPoint,
            onSuccess: () -> Unit,
            onError: (Throwable?) -> Unit
        ) {
            val scId = accessPoint.device?.scId

            // Without a device scId no request is made, which is why onError takes a nullable
            // Throwable.
            if (scId == null) {
                onError(null)
                return
            }

            JWServicesFactory.AccessAutomation.deviceService.cleanDeviceWhitelist(scId)
                .handleCall(
                    onSuccess = { onSuccess() },
                    onError = { onError(it) }
                )
        }

        /**
         * Removal runs first and the add updater starts only after removal reports success; both
         * failures reach onError(null), so the cause is lost. Null arrays become empty lists,
         * which still go through update()'s reachability checks and then succeed on the first
         * updateNext.
         */
        fun onAddAndRemoveUuidmsFromWhitelist(
            applyToCloudDatabase: Boolean,
            accessPoint: AccessPoint,
            toAdd: Array<UuidmsToRemoveAndAddDTO.UuidmAndPublicKeyToAdd>?,
            toRemove: Array<UuidmsToRemoveAndAddDTO.UuidmAndPublicKeyToRemove>?,
            forceCloud: Boolean,
            onSuccess: () -> Unit,
            onError: (Throwable?) -> Unit
        ) {
            WhitelistItemsUpdater(
                accessPoint,
                toRemove?.map { JWBLEWhitelistItem(it.uuidm) } ?: emptyList(),
                remove = true,
                forceCloud = forceCloud
            ) { removeSuccess ->

                if (!removeSuccess) {
                    onError(null)
                } else {
                    WhitelistItemsUpdater(
                        accessPoint,
                        toAdd?.map {
                            // Added items carry the public key and are sent with
                            // KeyType.PUBLIC_KEY, so the MQTT payload sets neither the
                            // one-time-key flag nor the admin flag.
                            JWBLEWhitelistItem(
                                it.uuidm,
                                it.publicKey,
                                JWBLEWhitelistItem.KeyType.PUBLIC_KEY
                            )
                        } ?: emptyList(),
                        forceCloud = forceCloud
                    ) { addSuccess ->
                        if (!addSuccess) onError(null)
                        else onSuccess()
                    }.apply {
                        // Set inside apply, before update() runs, so the first confirmed item is
                        // already reported.
                        this.onExecuted = { uuidm ->
                            if (applyToCloudDatabase) {
                                // The DTO is matched by uuidm, and the cloud call's result is
                                // ignored, so a failed database write never changes the add
                                // result.
                                toAdd?.find { it.uuidm == uuidm }?.let {
                                    val request = PublicKeyRequest.Builder()
                                       .userId(it.userId)
                                       .mobileId(it.mobileId)
                                       .mobileName(it.mobileName)
                                       .browserId(it.browserId)
                                       .browserName(it.browserName)
                                       .key(it.publicKey)
                                       .build()

                                    JWServicesFactory.AccessAutomation.accessPointService
                                        .addAccessPointWhitelistItem(
                                            it.accessPointId ?: accessPoint.scId!!,
                                            request
                                        )
                                        .handleCall(onSuccess = {}, onError = {})
                                }
                            }
                        }
                    }.update()
                }
            }
                .apply {
                    // Removal counterpart: each confirmed uuidm deletes the matching whitelisted
                    // mobile by its wlId. This call is also fire-and-forget.
                    this.onExecuted = { uuidm ->
                        if (applyToCloudDatabase) {
                            toRemove?.find { it.uuidm == uuidm }?.let {
                                JWServicesFactory.AccessAutomation.accessPointService
                                    .deleteWhitelistedUserMobile(it.wlId, uuidm)
                                    .handleCall(onSuccess = {}, onError = {})
                            }
                        }
                    }
                }
                .update()
        }
    }

    fun update() {
        // Bluetooth is tried only when the cloud is not forced and a connectable device was
        // resolved at construction.
        if (!forceCloud && bluetoothDevice != null && bluetoothDevice.canBeConnected()) {
            NegotiatorsPool.register(bluetoothDevice, accessPoint.device, this) {
                this.negotiator = it?.negotiator
                // With no negotiator from the pool, this falls back to the cloud path, which needs
                // the access point online. With a negotiator, work continues from the listener
                // callbacks such as onConnected.
                if (this.negotiator == null) {
                    if (!accessPoint.isOnline) {
                        onCompletion(false)
                    } else {
                        if (awaitSseResponse) {
                            JWWebSocket.registerListener(socketListener)
                        }
                        updateNext()
                    }
                }
            }
            // Returning here keeps the cloud path below from running alongside the Bluetooth
            // registration.
            return
        }

        if (!accessPoint.isOnline) {
            onCompletion(false)
            return
        }

        // Registered before the first send; onCompletion removes it under the same flag.
        if (awaitSseResponse) {
            JWWebSocket.registerListener(socketListener)
        }

        updateNext()
    }

    /**
     * Index of the next item to send. It is advanced before sending, so lastItemIndex - 1 is the
     * item in flight.
     */
    private var lastItemIndex = 0

    internal fun updateNext() {
        // For a list of 3, after three confirmed items the index is 3, equal to the size, so the
        // pass ends with success.
        if (lastItemIndex == whitelistToUpdate.size) {
            onCompletion(true)
            return
        }

        val itemToUpdate = whitelistToUpdate[lastItemIndex++]

        if (!forceCloud) {
            // Even on the Bluetooth path, an item falls back to MQTT whenever the negotiator is
            // not connected at that moment.
            if (negotiator?.isConnected == true) {
                if (remove) {
                    negotiator?.sendRequestMessage(
                        RemoveWhitelistItemRequestMessage(
                            itemToUpdate.uuidm
                        )
                    )
                } else {
                    negotiator?.sendRequestMessage(
                        AddWhitelistItemRequestMessage(
                            itemToUpdate
                        )
                    )
                }
                // The next step comes from onResponseReceived once the device answers.
                return
            }
        }

        JWServicesFactory.AccessAutomation.accessPointService
            .sendAccessPointMqttMessage(
                accessPoint.scId!!,
                accessPoint.myUuidm,
                payload = if (remove) {
                    RemoveWhitelistItemeMqttRequestPayload(itemToUpdate.uuidm)
                } else {
                    // The keyType sets the two flags, and the public key is sent hex-encoded.
                    AddWhitelistItemMqttRequestPayload(
                        uuidm = itemToUpdate.uuidm,
                        isOtkUuidm = itemToUpdate.keyType == JWBLEWhitelistItem.KeyType.ONE_TIME_KEY,
                        isAdminUuidm = itemToUpdate.keyType == JWBLEWhitelistItem.KeyType.ADMIN,
                        value = Utils.bytesToHex(itemToUpdate.publicKey)
                    )
                },
                endToEndSecurityPlugin = MqttEndToEndSecurityPluginImpl.create(accessPoint)
            )
            .handleCall(onSuccess = {
                onExecuted()

                if (awaitSseResponse && !remove) {
                    // For additions with awaitSseResponse, the next item is left to
                    // UpdateNextTimerTask, scheduled 10,000 ms later, and the task is kept in
                    // timerForMqttSync. Removals never wait.
                    timerForMqttSync = UpdateNextTimerTask(this@WhitelistItemsUpdater)
                        .also { timer.schedule(it, sseResponseTimeout * 1000) }
                } else {
                    updateNext()
                }
            }, onError = {
                onCompletion(false)
            })
    }

    internal var timerForMqttSync: TimerTask? = null
    internal var isTimeoutReached = false
    /**
     * Resolved once at construction; a null device forces the cloud path in update().
     */
    private val bluetoothDevice = NegotiatorsPool.getBluetoothDevice(accessPoint)
    private var negotiator: JWAccessAutomationNegotiator? = null
    private val timer = Timer()
    private val socketListener by lazy { SocketListener(this) }

    /**
     * Receives the uuidm of each item confirmed, by a Bluetooth ACK or a successful MQTT call.
     */
    var onExecuted: ((String) -> Unit)? = null

    override fun onConnected() {
        // An authenticated negotiator goes straight to the items. Otherwise whoAmI is sent, and
        // its ACK in onResponseReceived starts updateNext.
        if (negotiator != null && negotiator?.isAuthenticated == true) {
            updateNext()
        } else {
            negotiator?.whoAmI(accessPoint.myUuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
        }
    }

    override fun onDisconnected() {
        // A disconnect at any point fails the whole pass, including items not yet sent.
        onCompletion(false)
    }

    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        when (message?.code) {
            // Only failures of whitelist requests end the pass; failures of other request types
            // are ignored.
            Message.Code.ADD_WHITELIST_ITEM, Message.Code.REMOVE_WHITELIST_ITEM -> {
                onCompletion(false)
            }
            else -> {
            }
        }
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        // Responses are ignored while this updater holds no negotiator, as on the cloud path.
        if (negotiator == null) return

        when (message?.code) {
            Message.Code.ADD_WHITELIST_ITEM, Message.Code.REMOVE_WHITELIST_ITEM -> {
                // A non-ACK response for any item stops the pass, so later items are never sent.
                if (message?.payload?.isACK == true) {
                    onExecuted()
                    updateNext()
                } else {
                    onCompletion(false)
                }
            }
            Message.Code.WHO_AM_I -> {
                if (message?.payload?.isACK == true)
                    updateNext()
                else
                    onCompletion(false)
            }
            else -> {
            }
        }
    }

    override fun onAsyncResponseReceived(message: ResponseMessage?) {

    }

    private fun onExecuted() {
        // Reads lastItemIndex - 1 because updateNext has already advanced the index past the item
        // being confirmed.
        onExecuted?.invoke(whitelistToUpdate[lastItemIndex - 1].uuidm)
    }

    override fun onPushReceived(message: ResponseMessage?) {
    }

    internal fun onCompletion(success: Boolean) {
        // Cleanup runs before the completion callback, so the caller sees the negotiator released,
        // the listener removed and the timer cancelled. forceDisconnectionOnCompletion is passed
        // on to the pool.
        NegotiatorsPool.unregister(bluetoothDevice, this, forceDisconnectionOnCompletion)

        if (awaitSseResponse) {
            JWWebSocket.unregisterListener(socketListener)
        }

        // cancel() discards any pending task and ends the timer thread.
        timer.cancel()

        completion(success)
    }
}
