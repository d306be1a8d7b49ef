/*
 * Reuses the firmware download update payload type but reports it through the progress callback,
 * to each listener when invoked.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData

internal class FirmwareUpdateProgressAction(
    private val data: AccessPointFirmwareDownloadUpdateData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointFirmwareUpdateProgress(data) }
    }
}
