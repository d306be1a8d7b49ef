/*
 * Keeps an access point in live mode. After start(), a pass runs on the main looper every 30
 * seconds: it sends a live request, refreshes the online status and queues the next pass. The
 * request goes over the Bluetooth negotiator when one is connected. Otherwise it goes as an MQTT
 * message, but only when the network is up and the last known status is online. The advanced and
 * inMaintenance flags are read at send time, so switch() and reschedule() restart the loop to send
 * a change at once.
 */
package com.dorrodor.business

import android.os.Handler
import android.os.Looper

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.websoket.response.Data
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetLiveMqttRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointLiveRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointLiveRequestPayload
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorCode
import com.dorrodor.utils.handleCall

import io.reactivex.rxjava3.schedulers.Schedulers

import org.joda.time.DateTime

import timber.log.Timber

class CloudLiveHandler(val accessPoint: AccessPoint) {
    /**
     * Only the MQTT payload carries this flag; the Bluetooth request has no maintenance field, so
     * it takes effect on the next cloud pass.
     */
    var inMaintenance: Boolean = false
        set(value) {
            if (value == field) return
            field = value
        }

    var advanced: Boolean = false
        set(value) {
            if (value == field) return
            field = value
        }

    private var handler: Handler? = null
    /**
     * The repeat period in seconds: postDelayed gets 30 × 1000 = 30000 ms, and every live request
     * is sent with twice this value, 60.
     */
    private val timeout = 30L
    private var runnable = Runnable {
        updateLive()
        updateStatus()
        schedule()
    }

    fun start() {
        // If the loop is already running it is left alone, so repeated calls never queue a second
        // chain of passes; the first pass is posted without delay.
        if (handler != null) return
        handler = Handler(Looper.getMainLooper())
        handler?.post(runnable)
    }

    fun stop() {
        handler?.removeCallbacks(runnable)
        handler = null
    }

    fun switch() {
        advanced = !advanced
        reschedule()
    }

    /**
     * Switches as switch() does and tells whether the live mode went out: at once over a
     * Bluetooth link, else once the cloud took the MQTT request. A refusal the cloud names by a
     * notification comes as a CloudLiveException; with neither link the error is a
     * BluetoothConnectionNeededException.
     */
    fun switch(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        switch()
        if (NegotiatorsPool.getItem(this.accessPoint).isConnected) {
            onSuccess()
            return
        }
        val uuid = this.accessPoint.myUuidm
        if (uuid == null || !SCUtils.isNetworkAvailable() || !AccessPointStatusSynchronizer.last(this.accessPoint).isOnline) {
            onError(BluetoothConnectionNeededException())
            return
        }
        JWServicesFactory.AccessAutomation.accessPointService.sendAccessPointMqttMessage(
            this.accessPoint.scId!!,
            uuid,
            AccessPointSetLiveMqttRequestPayload(true, this.advanced, this.inMaintenance, this.timeout * 2),
            MqttEndToEndSecurityPluginImpl.create(this.accessPoint)
        ).handleCall({ onSuccess() }, { error ->
            val notification = Data.Notification.values().firstOrNull { it.name == error.getJWErrorCode()?.name }
            onError(if (notification != null) CloudLiveException(notification) else error)
        })
    }

    fun reschedule() {
        stop()
        start()
        val item = NegotiatorsPool.getItem(this.accessPoint)
        if (item != null && item.isConnected) {
            if (this.advanced) {
                // Real-time runs at 500 only in advanced mode and only while a Bluetooth link is
                // up; with no link the negotiator is left untouched.
                item.negotiator.startRealTime(500)
            } else {
                item.negotiator.stopRealTime()
            }
        }
    }

    private fun schedule() {
        handler?.postDelayed(runnable, timeout * 1000)
    }

    private fun updateLive() {
        // Each pass reloads the access point from the database so its uuid and access index are
        // current; a missing record, or one that fails to map, skips the pass.
        val apDb = DataBase.accessPointDao.getByScId(this.accessPoint.scId!!) ?: return
        val ap = apDb.toAccessPoint() ?: return
        Timber.d("CloudLiveHandler " + this.accessPoint.scId + ": updateLive")
        val uuid = ap.myUuidm ?: return
        val item = NegotiatorsPool.getItem(ap)
        if (item.isConnected) {
            val device = NegotiatorsPool.getBluetoothDevice(ap) ?: return
            NegotiatorsPool.registerIfAlreadyExists(device) { poolItem ->
                val apMode =
                    if (this.advanced) SetAccessPointLiveRequestPayload.Mode.ADVANCED else SetAccessPointLiveRequestPayload.Mode.ENABLED
                val negotiator = poolItem?.negotiator ?: return@registerIfAlreadyExists
                val request = SetAccessPointLiveRequestMessage(ap.accessIdx, apMode, this.timeout * 2)
                negotiator.sendRequestMessage(request)
            }
        } else if (SCUtils.isNetworkAvailable() && AccessPointStatusSynchronizer.last(this.accessPoint).isOnline) {
            // Runs on the io scheduler; a failure is only logged, and the next pass 30 seconds
            // later tries again.
            JWServicesFactory.AccessAutomation.accessPointService.sendAccessPointMqttMessage(
                this.accessPoint.scId!!,
                uuid,
                AccessPointSetLiveMqttRequestPayload(
                    true,
                    this.advanced,
                    this.inMaintenance,
                    this.timeout * 2
                ),
                MqttEndToEndSecurityPluginImpl.create(ap)
            ).subscribeOn(Schedulers.io())
                .subscribe({ }, { error -> Timber.e(error, "CloudLiveHandler " + this.accessPoint.scId + ": updateLive failed") })
        }
    }

    fun updateStatus(completion: (() -> Unit)? = null) {
        val status = AccessPointStatusSynchronizer.last(this.accessPoint)
        // Without a completion, the status is fetched only for an online access point whose last
        // connection is over 4 minutes old: seen 5 minutes ago it is fetched, seen 3 minutes ago
        // or with no time known it is not. With a completion it is always fetched.
        if (completion == null) {
            if (!status.isOnline) return
            val lastConnectionOn = status.lastConnectionOn ?: return
            if (!lastConnectionOn.isBefore(DateTime.now().minusMinutes(4))) return
        }
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPointStatus(this.accessPoint.scId!!)
            .handleCall({ response ->
                AccessPointStatusSynchronizer.onAccessPointOnlineStatusUpdate(
                    this.accessPoint,
                    response.item
                )
                // Runs only on success, after the synchronizer has the new status; a failed call
                // never invokes it.
                completion?.invoke()
            })
    }
}
