/*
 * Holds a firmware download update payload and passes that same object to each listener, in list
 * order, when invoked.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData

internal class FirmwareDownloadUpdateAction(
    private val data: AccessPointFirmwareDownloadUpdateData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointFirmwareDownloadUpdate(data) }
    }
}
