/*
 * Drives an access point's firmware screen by keeping, for the board (keyed by null) and for each
 * accessory, a paged list of available firmwares loaded through accessPointService, and counting
 * how many of those targets have an update. update() refreshes the access point first and then
 * rebuilds every list; the accessories come from the BLE info response when connected and from the
 * stored ones otherwise. Installs go one of two ways: a server-side update request, or an
 * immediate install that fetches URL payloads and sends them one at a time as MQTT messages. The
 * completion callback for an immediate install is kept in onInstallFirmware across these async
 * steps and cleared once it has been invoked.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.google.android.gms.common.util.Hex
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUpdateRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetUpdateFirmwareMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetAccessPointInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.NotifyAccessPointSoftwareUpdateRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.FirmwareDownloadUpdateNotifier
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

/**
 * Listens to the BLE negotiator so it receives access point info and software update replies, and
 * to the status synchronizer as well.
 */
class AccessPointAvailableFirmwaresViewModel(
    accessPoint: AccessPoint,
    bluetoothDevice: JWAccessAutomationBleDevice?,
    context: Context?
) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, context), JWAccessAutomationNegotiatorListener, AccessPointStatusSynchronizer.Listener {

    /**
     * Number of targets (board plus accessories) for which checkFirmwareUpdateAvailable returns
     * non-null; it is recomputed each time a page load finishes.
     */
    @Bindable
    var availableFirmwareUpdatesCount = 0

    override fun update() {
        listener?.onStartUpdating()
        FirmwareDownloadUpdateNotifier.reload(accessPoint)
        // The lists are rebuilt only inside this callback, after accessPoint has been replaced, so
        // every load below uses the refreshed access point.
        AccessPointStatusSynchronizer.update(accessPoint) { newAccessPoint ->
            this.accessPoint = newAccessPoint
            maintenanceHandler.reset(newAccessPoint)
            onUpdated()
            updateActiveNotifications()
            // When connected, the list of accessories comes from the GET_ACCESS_POINT_INFO reply
            // handled in onResponseReceived, so no load starts here.
            if (isConnected) {
                negotiator?.negotiator?.sendRequestMessage(GetAccessPointInfoRequestMessage(accessPoint.accessIdx))
            } else {
                loadMostRecentFirmwareUpdates(accessPoint.accessories)
            }
        }
    }

    @Bindable
    fun getUpdatePendingApprovalOrPlannedLabel(): String? {
        // Any other status yields null, which gives the binding no label to show.
        return when (accessPoint.firmwareUpdateStatus) {
            AccessPointDTO.FirmwareUpdateStatus.PENDING_APPROVAL -> JWLocalizer.get(R.string.common_label_accessPoint_firmwares_pendingApproval, context)
            AccessPointDTO.FirmwareUpdateStatus.PLANNED_UPDATE -> JWLocalizer.get(R.string.common_label_accessPoint_firmwares_planned, context)
            else -> null
        }
    }

    override fun onUpdated() {
        super.onUpdated()
        // The label depends on accessPoint, so it has to be refreshed after every update.
        notifyPropertyChanged(BR.updatePendingApprovalOrPlannedLabel)
    }

    fun canInstallNow(): Boolean {
        return true
    }

    fun canSchedule(): Boolean {
        return false
    }

    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        // A null message returns at once and does nothing.
        when (message?.code ?: return) {
            // A failed software-update notification ends the queue, just as a NACK does.
            Message.Code.NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE -> {
                checkNext(false)
            }
            else -> {
                super.onRequestFailed(message, errorCode)
            }
        }
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        super.onResponseReceived(message)
        when (message?.code ?: return) {
            Message.Code.NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE -> {
                // An ACK moves on to the next queued message, and a NACK fails the whole run.
                checkNext((message.payload as AccessPointIdxResponsePayload).isACK)
            }
            Message.Code.GET_ACCESS_POINT_INFO -> {
                val payload = message.payload as GetAccessPointInfoResponsePayload
                // On a NACK the current lists stay as they are.
                if (payload.isACK) {
                    // the accessory code is its type byte as lowercase hex
                    loadMostRecentFirmwareUpdates(payload.accessPointInfo?.accessories?.map {
                        // For example, a type of 10 becomes the code "0a", and that code is later
                        // sent to the accessory firmware endpoint.
                        AccessPoint.AuxAccessory(Hex.bytesToStringLowercase(byteArrayOf(it.type.toByte())), null, null, it.firmware)
                    })
                }
            }
            else -> {}
        }
    }

    /**
     * Runs the sendFirmwareMessages queue: on failure it reports an error, on an ACK with the
     * queue empty it reports success, and otherwise it sends the next message.
     */
    private fun checkNext(isCurrentAck: Boolean) {
        if (!isCurrentAck) {
            // Clearing the queue stops further sends, and nulling the callback means it fires at
            // most once.
            sendFirmwareMessages.clear()
            onInstallFirmware?.invoke(JWLocalizer.get(R.string.common_label_accessPoint_firmwares_installNow_failed, context))
            onInstallFirmware = null
        } else if (sendFirmwareMessages.isEmpty()) {
            sendFirmwareMessages.clear()
            onInstallFirmware?.invoke(null)
            onInstallFirmware = null
        } else {
            // The head of the queue is sent; its reply comes back through onResponseReceived or
            // onRequestFailed, which call this method again.
            negotiator?.negotiator?.sendRequestMessage(sendFirmwareMessages.removeAt(0))
        }
    }

    /**
     * Invoked after each page load, whether it succeeded or failed, with the target key (null for
     * the board).
     */
    var onReloadAvailableFirmware: ((AccessPoint.AuxAccessory?) -> Unit)? = null

    /**
     * Insertion order gives the order of the targets; loadMostRecentFirmwareUpdates puts the
     * board's null entry first.
     */
    val boardAndAccessories = ArrayList<AccessPoint.AuxAccessory?>()
    /**
     * loadMoreFirmwareUpdates also uses the identity of each list as a token, to drop responses
     * that arrive after a reset.
     */
    private val mapAvailableFirmwares = LinkedHashMap<AccessPoint.AuxAccessory?, MutableList<AccessPointAvailableFirmwareDTO>>()
    /**
     * Holds the next page to request for each target; it starts at 1.
     */
    private val mapCurrentPage = LinkedHashMap<AccessPoint.AuxAccessory?, Int>()
    private val mapIsLoadingMore = LinkedHashMap<AccessPoint.AuxAccessory?, Boolean>()
    private val mapIsEndReached = LinkedHashMap<AccessPoint.AuxAccessory?, Boolean>()

    /**
     * Resets to a single target without loading anything, so the caller must call
     * loadMoreFirmwareUpdates to get page 1. Targets missing from the loading and end maps read as
     * false.
     */
    fun prepareForHistory(accessory: AccessPoint.AuxAccessory?) {
        boardAndAccessories.clear()
        mapAvailableFirmwares.clear()
        mapCurrentPage.clear()
        mapIsEndReached.clear()
        mapIsLoadingMore.clear()
        boardAndAccessories.add(accessory)
        mapAvailableFirmwares[accessory] = arrayListOf()
        mapCurrentPage[accessory] = 1
    }

    /**
     * Replacing every list means in-flight responses from an earlier load no longer match and are
     * ignored. Each target starts its own page-1 request, and the count is recomputed as each one
     * completes, so it can grow as responses arrive.
     */
    fun loadMostRecentFirmwareUpdates(accessories: List<AccessPoint.AuxAccessory?>?) {
        boardAndAccessories.clear()
        mapAvailableFirmwares.clear()
        mapCurrentPage.clear()
        mapIsEndReached.clear()
        mapIsLoadingMore.clear()
        boardAndAccessories.add(null)
        mapAvailableFirmwares[null] = arrayListOf()
        mapCurrentPage[null] = 1
        loadMoreFirmwareUpdates(null) {
            checkAvailableFirmwareUpdates()
        }
        accessories?.forEach {
            boardAndAccessories.add(it)
            mapAvailableFirmwares[it] = arrayListOf()
            mapCurrentPage[it] = 1
            loadMoreFirmwareUpdates(it) {
                checkAvailableFirmwareUpdates()
            }
        }
    }

    private fun checkAvailableFirmwareUpdates() {
        var count = 0
        boardAndAccessories.forEach {
            if (checkFirmwareUpdateAvailable(mapAvailableFirmwares[it], accessPoint, it) != null) {
                count++
            }
        }
        availableFirmwareUpdatesCount = count
        notifyPropertyChanged(BR.availableFirmwareUpdatesCount)
    }

    fun loadMoreFirmwareUpdates(accessory: AccessPoint.AuxAccessory?, onCompletion: (() -> Unit)? = null) {
        // A target with no entry starts at page 1.
        val page = mapCurrentPage[accessory] ?: 1
        val firmwares = mapAvailableFirmwares[accessory]
        // Only pages after the first are flagged as loading more.
        mapIsLoadingMore[accessory] = page > 1
        // Pages hold 10 items; the board uses the board endpoint and an accessory uses the
        // endpoint for its code.
        handleCall(
            if (accessory == null)
                accessPointService.getAccessPointAvailableFirmwaresForBoard(accessPoint.scId!!, page, 10)
            else accessPointService.getAccessPointAvailableFirmwaresForAccessory(accessPoint.scId!!, accessory.code, page, 10),
            {
                // If a reset has replaced the list since the request was sent, the response is
                // stale and is dropped without any callbacks.
                if (mapAvailableFirmwares[accessory] !== firmwares) return@handleCall
                mapAvailableFirmwares[accessory]?.addAll(it.page.items)
                // The page only advances on success, so a failed page is retried with the same
                // number.
                mapCurrentPage[accessory] = page + 1
                mapIsEndReached[accessory] = SCUtils.isEndReached(it.page)
                mapIsLoadingMore[accessory] = false
                notifyPropertyChanged(BR.empty)
                onReloadAvailableFirmware?.invoke(accessory)
                onCompletion?.invoke()
            },
            {
                // On failure the page number and the end flag stay unchanged; only the loading
                // flag is cleared.
                if (mapAvailableFirmwares[accessory] !== firmwares) return@handleCall
                mapIsLoadingMore[accessory] = false
                notifyPropertyChanged(BR.empty)
                onReloadAvailableFirmware?.invoke(accessory)
                onCompletion?.invoke()
            })
    }

    @Bindable
    fun isEmpty() = boardAndAccessories.isEmpty()

    /**
     * Unknown targets give an empty list, and the next two methods give false.
     */
    fun getAvailableFirmware(accessory: AccessPoint.AuxAccessory?) = mapAvailableFirmwares[accessory] ?: listOf()
    fun isLoadingMore(accessory: AccessPoint.AuxAccessory?) = mapIsLoadingMore[accessory] ?: false
    fun isEndReached(accessory: AccessPoint.AuxAccessory?) = mapIsEndReached[accessory] ?: false

    /**
     * True only when exactly one target needs an update and it matches by code and by version.
     * Example: if only the board needs v2, then a null accessory with v2 matches, because
     * null?.code equals null?.code.
     */
    fun isUniqueNeededUpdate(accessory: AccessPoint.AuxAccessory?, firmware: AccessPointAvailableFirmwareDTO): Boolean {
        val map = getAllNeededUpdates()
        return map.size == 1 &&
                map.keys.first()?.code == accessory?.code &&
                map.values.first().version == firmware.version
    }

    /**
     * The first loaded entry of each list is the firmware picked for its target, and only targets
     * with a non-null update check are included.
     */
    fun getAllNeededUpdates(): Map<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO> {
        val map = LinkedHashMap<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>()
        boardAndAccessories.forEach {
            val mostRecentFirmware = mapAvailableFirmwares[it]?.firstOrNull()
            if (mostRecentFirmware != null && checkFirmwareUpdateAvailable(mapAvailableFirmwares[it], accessPoint, it) != null) {
                map[it] = mostRecentFirmware
            }
        }
        return map
    }

    /**
     * Requires pairing (myUuidm); it asks the server for the update and calls completion with null
     * on success or with a localized error on failure.
     */
    fun requestForFirmwareInstallation(items: Map<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>?, doNotNotifyEnduser: Boolean, completion: (error: String?) -> Unit) {
        if (accessPoint.myUuidm == null) {
            listener?.onPairNeeded()
            return
        }
        handleCall(accessPointService.requestAccessPointUpdate(accessPoint.scId!!, getAccessPointUpdateRequest(items, doNotNotifyEnduser)),
            { completion.invoke(null) },
            { completion.invoke(it.getJWErrorMessageLabel() ?: JWLocalizer.get(R.string.common_label_accessPoint_firmwares_askForRemoteInstall_failed, context)) })
    }

    /**
     * Example: {null: v3, "0a": v5} gives a board item with version v3 and one accessory item with
     * type "0a" and version v5. A null map gives an empty board item and no accessories.
     */
    private fun getAccessPointUpdateRequest(items: Map<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>?,
                                            doNotNotifyEnduser: Boolean): AccessPointUpdateRequest {
        val board: AccessPointUpdateRequest.Item?
        val accessories: List<AccessPointUpdateRequest.Item>
        if (items != null) {
            val mostRecentBoardFirmware = items[null]
            if (mostRecentBoardFirmware != null) {
                board = AccessPointUpdateRequest.Item()
                board.version = mostRecentBoardFirmware.version
            } else {
                board = null
            }
            accessories = items.keys.filterNotNull().map {
                val item = AccessPointUpdateRequest.Item()
                item.type = it.code
                item.version = items[it]?.version
                item
            }
        } else {
            board = AccessPointUpdateRequest.Item()
            accessories = listOf()
        }
        return AccessPointUpdateRequest(doNotNotifyEnduser, board, accessories)
    }

    /**
     * Set by installFirmwareNow and cleared by sendNextUrlPayload or checkNext once it has been
     * invoked.
     */
    var onInstallFirmware: ((error: String?) -> Unit)? = null

    /**
     * Preconditions are checked in this order: pairing, access point online, phone network. Each
     * failure goes to the listener and returns without calling completion, and end users are never
     * notified.
     */
    fun installFirmwareNow(items: Map<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>, completion: (error: String?) -> Unit) {
        if (accessPoint.myUuidm == null) {
            listener?.onPairNeeded()
            return
        }
        if (!accessPoint.isOnline) {
            listener?.onError(R.string.accessPoint_details_commands_accessPointOffline, true)
            return
        }
        if (!SCUtils.isNetworkAvailable()) {
            listener?.onError(R.string.accessPoint_details_commands_mobileOffline, true)
            return
        }
        // Stored before the call, so the later async steps can report the result.
        onInstallFirmware = completion
        handleCall(accessPointService.requestAccessPointFirmware(accessPoint.scId!!, getAccessPointUpdateRequest(items, true)),
            {
                // A null payload list counts as empty, which reports success at once.
                sendNextUrlPayload(0, it.item.urlPayloads.orEmpty())
            },
            {
                completion.invoke(it.getJWErrorMessageLabel() ?: JWLocalizer.get(R.string.common_label_accessPoint_firmwares_installNow_failed, context))
            })
    }

    /**
     * Sends the payloads in sequence, each after the previous one succeeds. With 2 payloads it
     * sends index 0, then index 1, and then index 2 equals the size, so it reports success; the
     * first failure stops the chain.
     */
    private fun sendNextUrlPayload(index: Int, urlPayloads: List<SetUpdateFirmwareMqttRequestPayload>) {
        if (index == urlPayloads.size) {
            onInstallFirmware?.invoke(null)
            onInstallFirmware = null
            return
        }
        handleCall(accessPointService.sendAccessPointMqttMessage(
            accessPoint.scId!!, accessPoint.myUuidm!!, urlPayloads[index], MqttEndToEndSecurityPluginImpl.create(accessPoint)),
            {
                sendNextUrlPayload(index + 1, urlPayloads)
            },
            {
                onInstallFirmware?.invoke(it.getJWErrorMessageLabel() ?: JWLocalizer.get(R.string.common_label_accessPoint_firmwares_installNow_failed, context))
                onInstallFirmware = null
            })
    }

    /**
     * Consumed from the front by checkNext.
     */
    private var sendFirmwareMessages: MutableList<NotifyAccessPointSoftwareUpdateRequestMessage> = ArrayList()
}
