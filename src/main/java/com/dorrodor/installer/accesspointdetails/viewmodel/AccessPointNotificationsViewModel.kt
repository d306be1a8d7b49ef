/*
 * Keeps the notification list for one access point by combining a paged cloud query with the
 * active notifications read over BLE. It also defines the helpers that convert BLE payloads and
 * merge the two lists. reload() loads cloud page 1 and, when a Bluetooth device is known,
 * registers this object with the negotiator pool and asks for notifications, either per type or in
 * one combined message. Cloud pages fill apiNotifications, and BLE responses or pushes fill
 * bleActiveNotifications. Each path then rebuilds notifications, updates emptyCollectionVisibility
 * and calls listener.onNotificationsUpdated; onDestroy or a failed request unregisters from the
 * pool.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointNotificationDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsAlarmRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsErrorRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetNotificationsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetNotificationsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetNotificationsResponsePayloadV6
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BR
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.areNewNotificationsSupported
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import com.dorrodor.business.AccessPointStatusSynchronizer

class AccessPointNotificationsViewModel(val accessPoint: AccessPoint): BaseObservable(), JWAccessAutomationNegotiatorListener {

    var isEndReached = false
        private set
    var isLoading = false
        private set
    /**
     * Public read-only view of isLoadingMore, exposed under this name.
     */
    val isLoadinMore get() = isLoadingMore
    private var isLoadingMore = false
    var listener: Listener? = null

    /**
     * All cloud pages loaded since the last page-1 load, in page order.
     */
    val apiNotifications = arrayListOf<AccessPointNotificationDTO>()
    /**
     * Active notifications from the latest BLE answers, grouped by the error, alarm and info
     * flags.
     */
    val bleActiveNotifications = arrayListOf<AccessPointNotificationDTO>()

    /**
     * Replaced with a new list on each merge rather than changed in place, so a reference kept by
     * a caller does not see later updates.
     */
    var notifications = arrayListOf<AccessPointNotificationDTO>()

    /**
     * The last cloud page that loaded; loadMore() requests the page after it.
     */
    private var currentPage = 1

    /**
     * Null when the access point has no device; reload then skips the BLE requests.
     */
    private val bluetoothDevice = accessPoint.device?.let { NegotiatorsPool.getBluetoothDevice(it) }

    /**
     * True sends true as the cloud filter, and false sends null. False also forces cloud entries
     * into the merge.
     */
    var onlyActive = true

    @Bindable
    var emptyCollectionVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyCollectionVisibility)
        }

    /**
     * Cloud page 1 is requested first; if a load is already running, that request is dropped by
     * the guard in loadMore(page).
     */
    fun reload() {
        loadMore(1)

        // With no Bluetooth device the method returns here and only the cloud list is used.
        NegotiatorsPool.registerIfAlreadyExists(bluetoothDevice ?: return, this) {
            if (bluetoothDevice.areNewNotificationsSupported()) {
                // The three per-type requests are answered separately; onResponseReceived replaces
                // each type's entries as its answer arrives.
                it?.negotiator?.sendRequestMessage(GetNotificationsErrorRequestMessage(accessPoint.accessIdx))
                it?.negotiator?.sendRequestMessage(GetNotificationsAlarmRequestMessage(accessPoint.accessIdx))
                it?.negotiator?.sendRequestMessage(GetNotificationsInfoRequestMessage(accessPoint.accessIdx))
            } else {
                it?.negotiator?.sendRequestMessage(GetNotificationsRequestMessage(accessPoint.accessIdx))
            }
        }
    }

    override fun onConnected() {

    }

    override fun onDisconnected() {
    }

    /**
     * Any failed request removes this listener from the pool; only reload registers it again.
     */
    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        NegotiatorsPool.unregister(bluetoothDevice, this)
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        // Responses to other requests that share this listener are ignored.
        if (message?.payload !is GetNotificationsResponsePayload && message?.payload !is GetNotificationsResponsePayloadV6) return

        // A non-ACK answer leaves both lists and the view unchanged.
        if (message?.payload?.result == ResponsePayload.Result.ACK) {
            // A combined response resets the BLE list. A per type response replaces only the
            // entries of its own type, in whatever order the answers arrive.
            when (message.code) {
                Message.Code.GET_NOTIFICATIONS -> bleActiveNotifications.clear()
                Message.Code.GET_NOTIFICATIONS_ERROR -> bleActiveNotifications.removeAll { it.isError == true }
                Message.Code.GET_NOTIFICATIONS_ALARM -> bleActiveNotifications.removeAll { it.isAlarm == true }
                Message.Code.GET_NOTIFICATIONS_INFO -> bleActiveNotifications.removeAll { it.isError != true && it.isAlarm != true }
                else -> Unit
            }
            // New entries are appended after the removal; for example, an ERROR answer with two
            // codes replaces all earlier error entries with those two and keeps alarm and info
            // entries.
            bleActiveNotifications += message.toActiveNotifications(accessPoint)
            mergeNotifications()

            emptyCollectionVisibility = if(notifications.isEmpty()) View.VISIBLE else View.GONE

            listener?.onNotificationsUpdated()
        }
    }

    private fun mergeNotifications() {
        // Cloud entries are included when the list shows all notifications or when the pool has no
        // item for this access point. Otherwise they depend on the synchronizer reporting the
        // access point online.
        notifications = accessPoint.mergeBleAndCloudNotifications(bleActiveNotifications, apiNotifications, !onlyActive || NegotiatorsPool.getItem(accessPoint) == null)
    }

    override fun onPushReceived(message: ResponseMessage?) {
        if (message == null) return

        when(message.code) {
            // Pushes with the four notification codes are handled exactly like direct responses.
            Message.Code.GET_NOTIFICATIONS, Message.Code.GET_NOTIFICATIONS_ERROR, Message.Code.GET_NOTIFICATIONS_ALARM, Message.Code.GET_NOTIFICATIONS_INFO -> onResponseReceived(message)
            else -> Unit
        }
    }

    override fun onAsyncResponseReceived(message: ResponseMessage?) {
    }

    fun loadMore() {
        loadMore(currentPage + 1)
    }

    private fun loadMore(page: Int) {
        // Only one load runs at a time; a call made during a load is dropped, not queued.
        if (isLoading) return

        isLoading = true
        isLoadingMore = page > 1

        // Requests pages of 15 items.
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointNotifications(accessPoint.scId!!, if (onlyActive) true else null, page, 15),
            { onLoad(page, it.page) },
            {
                // This path clears the loading flags and refreshes the view, but leaves both lists
                // as they were.
                isLoading = false
                isLoadingMore = false

                emptyCollectionVisibility = if(notifications.isNotEmpty()) View.GONE else View.VISIBLE

                listener?.onNotificationsUpdated()
            }
        )
    }

    private fun onLoad(currentPage: Int, notifications: Page<AccessPointNotificationDTO>) {
        // Loading page 1 discards earlier pages, so a reload replaces the cloud list instead of
        // appending to it.
        if (currentPage == 1) {
            apiNotifications.clear()
        }

        this.currentPage = currentPage
        isEndReached = SCUtils.isEndReached(notifications)
        // The page must carry a non-null item list.
        apiNotifications.apply { addAll(notifications.items!!) }
        mergeNotifications()
        isLoading = false
        isLoadingMore = false

        // this. is needed because the parameter named notifications hides the property.
        emptyCollectionVisibility = if(this.notifications.isNotEmpty()) View.GONE else View.VISIBLE

        listener?.onNotificationsUpdated()
    }

    fun onDestroy() {
        NegotiatorsPool.unregister(bluetoothDevice, this)
    }

    interface Listener {
        fun onNotificationsUpdated()
    }
}

/**
 * Convert BLE response to notification dto, from BLE Service Version 1 to 6
 */
fun ResponseMessage.toActiveNotifications(accessPoint: AccessPoint): ArrayList<AccessPointNotificationDTO> {
    // The payload is checked against both formats; a payload of neither kind gives an empty list.
    val list = ArrayList<AccessPointNotificationDTO>()

    val v1_5 = payload as? GetNotificationsResponsePayload
    if (v1_5 != null) {
        list.addAll(v1_5.toActiveNotifications(accessPoint))
    }

    val v6 = payload as? GetNotificationsResponsePayloadV6
    if (v6 != null) {
        list.addAll(v6.toActiveNotifications(accessPoint, code))
    }

    return list
}

/**
 * Convert BLE response to notification dto, from BLE Service Version 1 to 5
 */
private fun GetNotificationsResponsePayload.toActiveNotifications(accessPoint: AccessPoint): ArrayList<AccessPointNotificationDTO> {
    val list = ArrayList<AccessPointNotificationDTO>()
    // The key ends in the uppercased manufacturer name, so the same code maps to different texts
    // per manufacturer.
    val manufacturerName = accessPoint.manufacturer.name.uppercase()

    // Zero entries mean no notification and are skipped; each byte is read as unsigned, so byte
    // -113 becomes code 143, key "access-point.notifications.143.<NAME>".
    er?.filter { it.toInt() != 0 }?.map { it.toUByte().toInt() }?.forEach {
        list.add(
            AccessPointNotificationDTO(
                "access-point.notifications.$it.${manufacturerName}",
                isError = true,
                active = true
            )
        )
    }

    al?.filter { it.toInt() != 0 }?.map { it.toUByte().toInt() }?.forEach {
        list.add(AccessPointNotificationDTO("access-point.notifications.$it.${manufacturerName}", isAlarm = true, active = true))
    }

    info?.filter { it.toInt() != 0 }?.map { it.toUByte().toInt() }?.forEach {
        // Info entries set neither isError nor isAlarm, which is how the per-type removal
        // recognizes them.
        list.add(AccessPointNotificationDTO("access-point.notifications.$it.${manufacturerName}", active = true))
    }

    return list
}

/**
 * Convert BLE response to notification dto, BLE Service Version 6
 */
private fun GetNotificationsResponsePayloadV6.toActiveNotifications(accessPoint: AccessPoint, messageCode: Message.Code): ArrayList<AccessPointNotificationDTO> {
    val list = ArrayList<AccessPointNotificationDTO>()
    val manufacturerName = accessPoint.manufacturer.name.uppercase()

    // V6 codes are ints used as they are, zeros skipped. The type flags come from the message
    // code, so a combined GET_NOTIFICATIONS answer yields entries with neither flag set.
    notifications?.filter { it != 0 }?.forEach {
        list.add(
            AccessPointNotificationDTO(
                notificationType = "access-point.notifications.$it.${manufacturerName}",
                isError = (messageCode == Message.Code.GET_NOTIFICATIONS_ERROR),
                isAlarm = (messageCode == Message.Code.GET_NOTIFICATIONS_ALARM),
                active = true
            )
        )
    }

    return list
}

/**
 * Merge BLE and Cloud notification list.
 * Remove notifications duplicated, keeping the cloud ones.
 */
fun AccessPoint.mergeBleAndCloudNotifications(bleNotifications: ArrayList<AccessPointNotificationDTO>,
                                              cloudNotifications: ArrayList<AccessPointNotificationDTO>,
                                              forced: Boolean = false): ArrayList<AccessPointNotificationDTO> {
    val mergedNotifications = ArrayList<AccessPointNotificationDTO>()
    // Cloud entries go first and win over BLE entries with the same type.
    if (AccessPointStatusSynchronizer.last(this).isOnline or forced) {
        mergedNotifications.addAll(cloudNotifications)
    }
    // BLE entries are taken in reverse, so the last BLE entry comes first among them. A BLE entry
    // is skipped when any active entry already merged, cloud or BLE, has its type; two BLE entries
    // with the same type keep only the later one.
    for (bleNotification in bleNotifications.reversed()) {
        var duplicated = false
        for (tmpNot in mergedNotifications) {
            if (tmpNot.active && tmpNot.notificationType == bleNotification.notificationType) {
                duplicated = true
                break
            }
        }
        if (!duplicated) {
            mergedNotifications.add(bleNotification)
        }
    }
    return mergedNotifications
}

/**
 * The notification's number, the third part of its type ("access-point.notifications.<idx>.<MANUFACTURER>").
 */
fun AccessPointNotificationDTO.getIdx(): String? = notificationType?.split(".")?.getOrNull(2)
