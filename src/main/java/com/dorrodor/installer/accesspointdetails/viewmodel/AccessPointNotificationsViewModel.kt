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

/**
 * Combines paged cloud notifications with active ones reported over BLE. Listener is told after
 * every change.
 */
class AccessPointNotificationsViewModel(val accessPoint: AccessPoint): BaseObservable(), JWAccessAutomationNegotiatorListener {

    var isEndReached = false
        private set
    var isLoading = false
        private set
    val isLoadinMore get() = isLoadingMore
    private var isLoadingMore = false
    var listener: Listener? = null

    val apiNotifications = arrayListOf<AccessPointNotificationDTO>()
    val bleActiveNotifications = arrayListOf<AccessPointNotificationDTO>()

    var notifications = arrayListOf<AccessPointNotificationDTO>()

    /**
     * Last page loaded successfully. Starts at 1 and is reset by reload.
     */
    private var currentPage = 1

    /**
     * Null when the access point has no device. Reload then only loads from the cloud.
     */
    private val bluetoothDevice = accessPoint.device?.let { NegotiatorsPool.getBluetoothDevice(it) }

    var onlyActive = true

    @Bindable
    var emptyCollectionVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyCollectionVisibility)
        }

    fun reload() {
        loadMore(1)

        // Requests are sent only if a negotiator already exists for the device. Without a device,
        // reload returns here after starting the cloud load.
        NegotiatorsPool.registerIfAlreadyExists(bluetoothDevice ?: return, this) {
            // Newer devices answer per type, so three requests are sent. Older ones return
            // everything in one response.
            if (bluetoothDevice.areNewNotificationsSupported()) {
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

    override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
        // After any failed request, pushes no longer reach this model until reload registers it
        // again.
        NegotiatorsPool.unregister(bluetoothDevice, this)
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        if (message?.payload !is GetNotificationsResponsePayload && message?.payload !is GetNotificationsResponsePayloadV6) return

        if (message?.payload?.result == ResponsePayload.Result.ACK) {
            // A combined response, or the ERROR one, resets the BLE list. This relies on ERROR,
            // the first request sent, being answered before ALARM and INFO, which append to it.
            if (message?.code == Message.Code.GET_NOTIFICATIONS || message?.code == Message.Code.GET_NOTIFICATIONS_ERROR) {
                bleActiveNotifications.clear()
            }
            bleActiveNotifications += message.toActiveNotifications(accessPoint)
            mergeNotifications()

            emptyCollectionVisibility = if(notifications.isEmpty()) View.VISIBLE else View.GONE

            listener?.onNotificationsUpdated()
        }
    }

    private fun mergeNotifications() {
        // Inactive notifications are included when asked for, or when no negotiator item exists
        // for this access point.
        notifications = mergeBleAndCloudNotifications(accessPoint, bleActiveNotifications, apiNotifications, !onlyActive || NegotiatorsPool.getItem(accessPoint) == null)
    }

    override fun onPushReceived(message: ResponseMessage?) {
        if (message == null) return

        when(message.code) {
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
        // Only one request runs at a time. A reload or loadMore made during a load is dropped, not
        // queued.
        if (isLoading) return

        isLoading = true
        isLoadingMore = page > 1

        // Pages of 15. Passing null instead of false means no active filter at all.
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointNotifications(accessPoint.scId!!, if (onlyActive) true else null, page, 15),
            { onLoad(page, it.page) },
            {
                // On failure the flags are cleared and currentPage is left unchanged, so the next
                // loadMore retries the same page.
                isLoading = false
                isLoadingMore = false

                emptyCollectionVisibility = if(notifications.isNotEmpty()) View.GONE else View.VISIBLE

                listener?.onNotificationsUpdated()
            }
        )
    }

    private fun onLoad(currentPage: Int, notifications: Page<AccessPointNotificationDTO>) {
        // Page 1 replaces the cloud list and later pages append to it. BLE notifications are kept
        // either way.
        if (currentPage == 1) {
            apiNotifications.clear()
        }

        this.currentPage = currentPage
        isEndReached = SCUtils.isEndReached(notifications)
        // Throws if the page has no item list.
        apiNotifications.apply { addAll(notifications.items!!) }
        mergeNotifications()
        isLoading = false
        isLoadingMore = false

        emptyCollectionVisibility = if(this.notifications.isNotEmpty()) View.GONE else View.VISIBLE

        listener?.onNotificationsUpdated()
    }

    /**
     * Must be called to stop receiving negotiator callbacks.
     */
    fun onDestroy() {
        NegotiatorsPool.unregister(bluetoothDevice, this)
    }

    interface Listener {
        fun onNotificationsUpdated()
    }
}
