package com.dorrodor.business

import com.brivemex.sdk.api.websoket.JWWebSocket
import java.util.TimerTask

/**
 * The cloud's confirmation that the access point added the item sent over MQTT: the next one
 * goes without waiting for the timeout.
 */
internal class SocketListener(private val updater: WhitelistItemsUpdater) : JWWebSocket.Listener() {
    override fun onAddedToWhiteList(accessPointId: String) {
        super.onAddedToWhiteList(accessPointId)
        if (accessPointId != updater.accessPoint.scId) return
        val timer = synchronized(updater) {
            val current = updater.timerForMqttSync ?: return
            updater.timerForMqttSync = null
            current
        }
        timer.cancel()
        updater.updateNext()
    }
}

/**
 * No confirmation came in time: the next item goes anyway, and the timeout is noted.
 */
internal class UpdateNextTimerTask(private val updater: WhitelistItemsUpdater) : TimerTask() {
    override fun run() {
        synchronized(updater) {
            if (updater.timerForMqttSync !== this) return
            updater.timerForMqttSync = null
        }
        updater.isTimeoutReached = true
        updater.updateNext()
    }
}
